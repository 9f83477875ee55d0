/*
 * Lays out this layout's views after scaling them all at rate 0.3. It spreads the ivstick views
 * and btnstickers1 across pstickers, places two labels beside ivlogo, and chains lbpacote, lbnovo
 * and lbpremium leftward from the right edge of pstickers. Later lines read positions that earlier
 * lines set, so the order cannot change, and every key must be present in the map or the .vw
 * access throws NullPointerException.
 */
package br.com.as2.aplicativos.stickersgratidao.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell1 {
	public LS_cell1() {
	}
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double LScale;
		LScale = 0.3;
		LayoutBuilder.setScaleRate(LScale);
		LayoutBuilder.scaleAll(views);
		// Each of these five views is centred on a fraction of pstickers' width (0.5, 0.1, 0.3,
		// 0.7 and 0.9); with a pstickers width of 600 and ivstick1 80 wide, ivstick1's left is 60
		// − 40 = 20.
		views.get("ivstick3").vw.setLeft((int)((views.get("pstickers").vw.getWidth()/ (double)2) - (views.get("ivstick3").vw.getWidth()/ 2)));
		views.get("ivstick1").vw.setLeft((int)(((views.get("pstickers").vw.getWidth()) * (0.1)) - (views.get("ivstick1").vw.getWidth()/ 2)));
		views.get("ivstick2").vw.setLeft((int)(((views.get("pstickers").vw.getWidth()) * (0.3)) - (views.get("ivstick2").vw.getWidth()/ 2)));
		views.get("ivstick4").vw.setLeft((int)(((views.get("pstickers").vw.getWidth()) * (0.7)) - (views.get("ivstick4").vw.getWidth()/ 2)));
		views.get("btnstickers1").vw.setLeft((int)(((views.get("pstickers").vw.getWidth()) * (0.9)) - (views.get("btnstickers1").vw.getWidth()/ 2)));
		views.get("ivlogo").vw.setLeft((int)((0.02) * (width)));
		views.get("ivlogo").vw.setTop((int)((0.02) * (width)));
		// The left edge of lbtipo is ivlogo's right edge plus 0.03·width, so ivlogo must be placed
		// first.
		views.get("lbtipo").vw.setLeft((int)((views.get("ivlogo").vw.getWidth() + views.get("ivlogo").vw.getLeft()) + ((0.03) * (width))));
		// The width runs from that left edge to 0.9·width; if ivlogo reaches past that point, the
		// width comes out negative.
		views.get("lbtipo").vw.setWidth((int)(((0.9) * (width)) - ((views.get("ivlogo").vw.getWidth() + views.get("ivlogo").vw.getLeft()) + ((0.03) * (width)))));
		views.get("lbtipo").vw.setTop((int)((views.get("ivlogo").vw.getTop() + (views.get("ivlogo").vw.getHeight()/ (double)2)) - (views.get("lbtipo").vw.getHeight()/ (double)2)));
		views.get("lbinfo").vw.setLeft((int)((views.get("ivlogo").vw.getWidth() + views.get("ivlogo").vw.getLeft()) + ((0.04) * (width))));
		views.get("lbinfo").vw.setWidth((int)(((0.75) * (width)) - ((views.get("ivlogo").vw.getWidth() + views.get("ivlogo").vw.getLeft()) + ((0.04) * (width)))));
		// Aligns lbpacote's right edge to 0.016·width inside pstickers' right edge.
		views.get("lbpacote").vw.setLeft((int)((views.get("pstickers").vw.getWidth()) - ((0.016) * (width)) - (views.get("lbpacote").vw.getWidth())));
		views.get("lbpacote").vw.setTop((int)((0.016) * (width)));
		// Makes lbnovo's right edge match lbpacote's right edge, so lbpacote must be placed before
		// it.
		views.get("lbnovo").vw.setLeft((int)((views.get("lbpacote").vw.getWidth() + views.get("lbpacote").vw.getLeft()) - (views.get("lbnovo").vw.getWidth())));
		// Puts lbpremium to the left of lbnovo with a gap of 0.02·width.
		views.get("lbpremium").vw.setLeft((int)((views.get("lbnovo").vw.getLeft()) - ((0.02) * (width)) - (views.get("lbpremium").vw.getWidth())));
	}
}
