package unnamed;

/**
 * A header row of an option picker, handed to PickerCallback.onHeaderClick. The pickers of the
 * bill screens show no header rows, so none is ever made.
 */
public final class PickerHeader {

    private PickerHeader() {
    }
}
