/*
 * Android activity that hosts the Capacitor bridge, adding no overrides of its own.
 */
package com.dorreria.mpa2026;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
