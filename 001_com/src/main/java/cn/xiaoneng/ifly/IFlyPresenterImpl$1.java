/*
 * An empty public class with no fields or methods.
 */
package cn.xiaoneng.ifly;

public class IFlyPresenterImpl$1 {
}
