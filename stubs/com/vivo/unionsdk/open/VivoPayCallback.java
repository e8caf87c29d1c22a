// Stand-in for the vivo union SDK (no vivo account or billing service here): what a payment tells
// the game.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
