package app.di;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 默认所有参数为 {@link javax.annotation.Nonnull}
 */
@ParametersAreNonnullByDefault
interface NonNullParamsMarker {
}
