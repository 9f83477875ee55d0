/*
 * Fits this layout to the screen by scaling every view at rate 0.3, then sizing pbanner140 to 142
 * scaled units tall across the width and making ivbanner2 a centred square inside it. Each line
 * reads values that earlier lines set, so the order of the lines matters.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bloco19 {
	public LS_bloco19() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		LayoutBuilder.scaleAll(views);
		views.get("pbanner140").vw.setHeight((int)((142) * (scale)));
		views.get("pbanner140").vw.setLeft((int)((1) * (scale)));
		views.get("pbanner140").vw.setWidth((int)((1 * width) - ((1) * (scale)) - ((1) * (scale))));
		views.get("ivbanner2").vw.setTop((int)((views.get("pbanner140").vw.getTop()) + ((height) * (0.01))));
		// The bottom of pbanner140 minus 0.01·height, less the new top, leaves pbanner140's height
		// minus 0.02·height; with scale 2 and height 1000 this is 284 − 20 = 264.
		views.get("ivbanner2").vw.setHeight((int)((views.get("pbanner140").vw.getHeight() + views.get("pbanner140").vw.getTop()) - ((height) * (0.01)) - (((views.get("pbanner140").vw.getTop()) + ((height) * (0.01))))));
		views.get("ivbanner2").vw.setWidth(views.get("ivbanner2").vw.getHeight());
		// The square's width is taken from its height, then halved with integer division to centre
		// it; with width 720 and size 264 the left is 360 − 132 = 228.
		views.get("ivbanner2").vw.setLeft((int)(((0.5) * (width)) - (views.get("ivbanner2").vw.getWidth()/ 2)));
	}
}
