/*
 * Scales all views at rate 0.3, then makes b4aloadingindicator1 a square 0.3 of the screen width
 * on each side.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_load {
	public LS_load() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		LayoutBuilder.scaleAll(views);
		views.get("b4aloadingindicator1").vw.setWidth((int)((0.3) * (width)));
		// The height copies the width just set, so this line must come second; with width 720 the
		// square is 216 by 216.
		views.get("b4aloadingindicator1").vw.setHeight(views.get("b4aloadingindicator1").vw.getWidth());
	}
}
