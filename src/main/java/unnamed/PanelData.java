package unnamed;

/** The data a popup panel is shown with. */
public class PanelData {
}
