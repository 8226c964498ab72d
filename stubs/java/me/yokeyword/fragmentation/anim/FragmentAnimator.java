/*
 * Stand-in for Fragmentation's anim.FragmentAnimator (no registry serves Fragmentation). The
 * stand-in's fragment stack runs without transition animations, so this is the type only.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
