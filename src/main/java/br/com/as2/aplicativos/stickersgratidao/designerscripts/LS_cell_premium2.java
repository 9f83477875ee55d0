/*
 * Scales all views at rate 0.3, stretches psepara across the full width, and fits lbtipo between
 * ivlogoad and the right edge of pstickerpremium.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell_premium2 {
	public LS_cell_premium2() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		LayoutBuilder.scaleAll(views);
		views.get("psepara").vw.setLeft(0);
		views.get("psepara").vw.setWidth((int)((1 * width) - (0)));
		views.get("ivlogoad").vw.setLeft((int)((width) * (0.03)));
		views.get("lbtipo").vw.setLeft((int)((views.get("ivlogoad").vw.getWidth() + views.get("ivlogoad").vw.getLeft()) + ((width) * (0.03))));
		// The right limit is pstickerpremium's width minus 0.01·width, and the left is ivlogoad's
		// right edge plus 0.03·width, the same value set on the line above.
		views.get("lbtipo").vw.setWidth((int)(((views.get("pstickerpremium").vw.getWidth()) - ((0.01) * (width))) - ((views.get("ivlogoad").vw.getWidth() + views.get("ivlogoad").vw.getLeft()) + ((width) * (0.03)))));
	}
}
