package com.lannonia.common.filterchain.core;

/**
 * The attachment of chains that carry nothing.
 */
public class EmptyAttachment {
}
