// Stand-in for cocos2d-x's bridge into Lua (the game engine can't be had here): it logs the call instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Lua", luaFunctionId + ":" + value);
	}
}
