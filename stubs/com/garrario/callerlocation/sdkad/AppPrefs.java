// Stand-in for the ad service's preferences: only a field's type, nothing is stored.
package com.garrario.callerlocation.sdkad;

public class AppPrefs {
}
