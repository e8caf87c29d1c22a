// Stand-in for the vivo union SDK (no vivo account or billing service here): what an order query
// tells the game.
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {
    void onResult(int code, OrderResultInfo orderResultInfo);
}
