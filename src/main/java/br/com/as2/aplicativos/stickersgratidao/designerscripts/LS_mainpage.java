/*
 * Lays out the main page: it scales every view, then sets the content panel to the full screen and
 * the pnlab bar to 50 scaled units at the top. It then places plogo, clvsticker and pnlup relative
 * to those two. The lines read values set by earlier lines, so their order matters: pnlab's height
 * must be set before plogo and clvsticker read it.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainpage {
	public LS_mainpage() {
	}
	/**
	 * Every name read here must be in views; a missing key makes get return null, and the .vw
	 * access then throws.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		// scaleAll runs before the explicit settings, so each line below overrides what it did for
		// that property.
		LayoutBuilder.scaleAll(views);
		views.get("pcontent").vw.setLeft(0);
		views.get("pcontent").vw.setWidth((int)((1 * width) - (0)));
		views.get("pcontent").vw.setTop(0);
		views.get("pcontent").vw.setHeight((int)((1 * height) - (0)));
		// Example: at a scale of 2 the bar is 100 pixels high.
		views.get("pnlab").vw.setHeight((int)((50) * (scale)));
		views.get("pnlab").vw.setLeft(0);
		views.get("pnlab").vw.setWidth((int)((1 * width) - (0)));
		// The logo's right edge is at 98% of the width. With a width of 1000 and a logo 100 wide,
		// its left is 880.
		views.get("plogo").vw.setLeft((int)(((0.98) * (width)) - (views.get("plogo").vw.getWidth())));
		// The logo straddles the bar's bottom edge: its centre sits on that edge, raised by
		// 7·scale.
		views.get("plogo").vw.setTop((int)((views.get("pnlab").vw.getHeight() + views.get("pnlab").vw.getTop()) - (views.get("plogo").vw.getHeight()/ (double)2) - ((7) * (scale))));
		views.get("clvsticker").vw.setLeft(0);
		views.get("clvsticker").vw.setWidth((int)(views.get("pcontent").vw.getWidth() - (0)));
		// The list fills from the bar's bottom to the screen bottom.
		views.get("clvsticker").vw.setTop((int)(views.get("pnlab").vw.getHeight() + views.get("pnlab").vw.getTop()));
		views.get("clvsticker").vw.setHeight((int)((1 * height) - (views.get("pnlab").vw.getHeight() + views.get("pnlab").vw.getTop())));
		// pnlup's bottom sits 2% of the height above the content's bottom. With a height of 2000
		// and pnlup 100 high, its top is 2000 - 40 - 100 = 1860.
		views.get("pnlup").vw.setTop((int)((views.get("pcontent").vw.getHeight()) - ((0.02) * (height)) - (views.get("pnlup").vw.getHeight())));
		// The right margin is 1% of height, not width.
		views.get("pnlup").vw.setLeft((int)((views.get("pcontent").vw.getWidth()) - ((0.01) * (height)) - (views.get("pnlup").vw.getWidth())));
	}
}
