// Stand-in for Jade's BoxStyle.
package snownee.jade.api.ui;
public class BoxStyle { public static BoxStyle getNestedBox() { return new BoxStyle(); } }
