/*
 * Lists the blend modes skin data can name, without attaching behavior.
 */
package app.skin;

public enum BlendMode {

    ADD,
    MULTIPLY,
    SCREEN,
    SRC_ATOP,
    SCR_IN,
    SRC_OVER,

}
