// Stand-in for the vivo ads SDK (no ad service here): where a banner's back button leads; the
// stand-in banner has none.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
