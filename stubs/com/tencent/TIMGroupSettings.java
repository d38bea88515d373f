// Stand-in for the Tencent IM SDK: the group data the SDK keeps.
package com.tencent;

public class TIMGroupSettings {
}
