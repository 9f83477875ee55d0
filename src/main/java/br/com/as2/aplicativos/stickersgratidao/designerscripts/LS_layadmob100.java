/*
 * Sizes pnladmob to 100 scaled units tall and nearly the full width, then places the views inside
 * it. btnaction is set against the panel's right edge, lbhead fills the gap between pnllogo and
 * btnaction, and lbbody runs from pnllogo to the panel's right edge. No scaleAll runs, and each
 * width below is read from a view that was positioned earlier.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob100 {
	public LS_layadmob100() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		views.get("pnladmob").vw.setHeight((int)((100) * (scale)));
		views.get("pnladmob").vw.setLeft((int)((1) * (scale)));
		// 0.99·width minus one scaled unit; with width 1000 and scale 2 this gives 990 − 2 = 988.
		views.get("pnladmob").vw.setWidth((int)((0.99 * width) - ((1) * (scale))));
		views.get("lbad").vw.setLeft((int)((width) * (0.015)));
		// Hands the label's width to Android's wrap-content rule instead of a pixel size.
		views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		views.get("pnllogo").vw.setLeft((int)((width) * (0.016)));
		// Right-aligns btnaction with a 0.05·width gap; with a panel 988 wide, width 1000 and a
		// button 200 wide, the left is 988 − 50 − 200 = 738.
		views.get("btnaction").vw.setLeft((int)((views.get("pnladmob").vw.getWidth()) - ((0.05) * (width)) - (views.get("btnaction").vw.getWidth())));
		views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.015))));
		// lbhead must follow btnaction, because its width ends 0.01·width before btnaction's left
		// edge.
		views.get("lbhead").vw.setWidth((int)(((views.get("btnaction").vw.getLeft()) - ((0.01) * (width))) - ((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.015)))));
		views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.016))));
		// Unlike lbhead, lbbody ignores btnaction and runs to 0.02·width short of pnladmob's right
		// edge.
		views.get("lbbody").vw.setWidth((int)(((views.get("pnladmob").vw.getWidth()) - ((0.02) * (width))) - ((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.016)))));
	}
}
