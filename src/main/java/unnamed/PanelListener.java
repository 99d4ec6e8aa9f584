package unnamed;

/** Told when a popup panel is closed. */
public interface PanelListener {
    void onClose(BasePopupPanel panel);
}
