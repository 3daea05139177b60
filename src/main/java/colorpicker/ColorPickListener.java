/*
 * A single callback taking the picked colour int and a fromUser flag.
 */
package colorpicker;

/**
 * Told of the color a color picker chose.
 */
public interface ColorPickListener {

    void onColorSelected(int colorSelected, boolean fromUser);
}
