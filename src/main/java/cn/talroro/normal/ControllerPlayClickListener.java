package cn.talroro.normal;

/**
 * The play/pause button of the player control was pressed.
 */
public interface ControllerPlayClickListener {
    void onClick();
}
