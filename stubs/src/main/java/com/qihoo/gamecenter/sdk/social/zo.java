// Stand-in for the 360 game SDK's layer host.
package com.qihoo.gamecenter.sdk.social;

public interface zo {
}
