package unnamed;

import kotlin.Unit;

/**
 * The Wi-Fi (0) or Bluetooth (1) switch. The tag names what turning it off still needs (null when
 * nothing); switching on without it opens that row's dialog instead.
 */
public final class ConnectivityToggle implements ValueCallback {
    public final String tag;
    public final SettingsController controller;
    public final MutableStateValue wifiDialog, bluetoothDialog;
    public final int which;

    public ConnectivityToggle(String tag, SettingsController controller, MutableStateValue wifiDialog, MutableStateValue bluetoothDialog, int which) {
        this.tag = tag;
        this.controller = controller;
        this.wifiDialog = wifiDialog;
        this.bluetoothDialog = bluetoothDialog;
        this.which = which;
    }

    @Override
    public Object invoke(Object v) {
        boolean on = (Boolean) v;
        if (on && tag != null) {
            (which == 0 ? wifiDialog : bluetoothDialog).setValue(Boolean.TRUE);
        } else if (which == 0) {
            controller.setWifiOffEnabled(on);
        } else {
            controller.setBluetoothOffEnabled(on);
        }
        return Unit.INSTANCE;
    }
}
