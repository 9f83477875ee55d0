/*
 * Sizes pnladmob to 82 scaled units tall with a margin of 2 scaled units on each side, then places
 * lbad, pnllogo, btnaction, lbhead and lbbody inside it the same way as the 100-unit variant, with
 * tighter gaps. No scaleAll runs, so the sizes read come from the views as they already are.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob80 {
	public LS_layadmob80() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		views.get("pnladmob").vw.setHeight((int)((82) * (scale)));
		views.get("pnladmob").vw.setLeft((int)((2) * (scale)));
		// Full width minus 2·scale on each side; with width 720 and scale 2 this gives 712.
		views.get("pnladmob").vw.setWidth((int)((1 * width) - ((2) * (scale)) - ((2) * (scale))));
		views.get("lbad").vw.setLeft((int)((width) * (0.005)));
		views.get("lbad").vw.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		views.get("pnllogo").vw.setLeft((int)((width) * (0.005)));
		// Right-aligns btnaction with a gap of 0.04·width, and this must run before lbhead, which
		// reads btnaction's left edge.
		views.get("btnaction").vw.setLeft((int)((views.get("pnladmob").vw.getWidth()) - ((0.04) * (width)) - (views.get("btnaction").vw.getWidth())));
		views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.01))));
		// lbhead spans from pnllogo's right edge plus 0.01·width to 0.01·width before btnaction.
		views.get("lbhead").vw.setWidth((int)(((views.get("btnaction").vw.getLeft()) - ((0.01) * (width))) - ((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.01)))));
		views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.013999999999999999))));
		// lbbody starts 0.014·width past pnllogo and stops 0.01·width short of pnladmob's right
		// edge, so it reaches below btnaction's column.
		views.get("lbbody").vw.setWidth((int)(((views.get("pnladmob").vw.getWidth()) - ((0.01) * (width))) - ((views.get("pnllogo").vw.getWidth() + views.get("pnllogo").vw.getLeft()) + ((width) * (0.013999999999999999)))));
	}
}
