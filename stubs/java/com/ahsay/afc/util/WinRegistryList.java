/*
 * Stand-in for the foundation library's list of registry entries, which can't be had here: the
 * sub keys and values found under one registry key, as WindowsUtil.getRegistryList returns them.
 */
package com.ahsay.afc.util;

import java.util.ArrayList;

public class WinRegistryList extends ArrayList<Object>
{
}
