/*
 * Places the views inside pnlfigdia, putting ivseta at its right edge with lbdia1 just to its
 * left, and ivfigdia as a centred square. It sets the scale rate but calls no scaleAll, so every
 * size read here is the size the view already has.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell_dia {
	public LS_cell_dia() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		views.get("ivseta").vw.setLeft((int)((views.get("pnlfigdia").vw.getWidth()) - ((0.01) * (width)) - (views.get("ivseta").vw.getWidth())));
		views.get("lbdia1").vw.setLeft((int)((views.get("ivseta").vw.getLeft()) - ((0.005) * (width)) - (views.get("lbdia1").vw.getWidth())));
		views.get("ivfigdia").vw.setTop((int)((height) * (0.03)));
		// The top and bottom margins are 0.03 of the screen height, not of the panel height; with
		// a panel 300 tall and a screen 1000 tall this gives 300 − 60 = 240.
		views.get("ivfigdia").vw.setHeight((int)((views.get("pnlfigdia").vw.getHeight()) - ((height) * (0.03)) - ((height) * (0.03))));
		views.get("ivfigdia").vw.setWidth(views.get("ivfigdia").vw.getHeight());
		views.get("ivfigdia").vw.setLeft((int)((views.get("pnlfigdia").vw.getWidth()/ (double)2) - (views.get("ivfigdia").vw.getWidth()/ 2)));
	}
}
