/*
 * Lets a screen receive a model choice as three plain values rather than a model object.
 */
package picker;

/**
 * Told which model the user picked in the model-picker sheet: its id, name and image address.
 */
public interface OnModelSelectedListener {
    void onModelSelected(int id, String name, String imageUrl);
}
