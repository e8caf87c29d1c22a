// Stand-in for the vivo union SDK (no vivo account or billing service here): what the exit dialog
// tells the game.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
