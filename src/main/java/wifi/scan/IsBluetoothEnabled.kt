/*
 * True only when deviceNameEnabled holds a non-null value whose isEnabled is true.
 */
package wifi.scan

object IsBluetoothEnabled : () -> Boolean {
    override fun invoke(): Boolean = BluetoothDeviceUtils.deviceNameEnabled.value?.isEnabled == true
}
