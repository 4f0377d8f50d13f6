/*
 * Forces a fixed list of JFreeChart, JCommon and Swing HTML classes to be loaded and initialized
 * by name as soon as this class itself is initialized. This happens once per class loader, on
 * first active use of the class, for example via Class.forName or creating an instance; a plain
 * PreloadClasses.class literal does not trigger it. The single-argument Class.forName also runs
 * each loaded class's static initializers, so that cost is paid here instead of at first use in a
 * chart.
 */
package wufi.wufibio.gui;

/**
 * PreloadClasses preloads classes by referring to them in a static context.
 *
 */
public class PreloadClasses {
	static {
		// All lookups share one try block, so the first missing class skips every name after it.
		// The stack trace is printed, and this class's initialization still completes without an
		// error.
		try {
			Class.forName( "org.jfree.chart.block.RectangleConstraint" );
			Class.forName( "org.jfree.chart.block.LengthConstraintType" );
			Class.forName( "org.jfree.chart.block.EntityBlockParams" );
			Class.forName( "org.jfree.chart.block.BlockParams" );
			Class.forName( "org.jfree.chart.block.BorderArrangement" );
			Class.forName( "org.jfree.chart.block.LabelBlock" );
			Class.forName( "org.jfree.chart.block.CenterArrangement" );
			Class.forName( "org.jfree.chart.block.EntityBlockResult" );
			Class.forName( "org.jfree.chart.block.BlockResult" );
			Class.forName( "org.jfree.chart.plot.CrosshairState" );
			Class.forName( "org.jfree.text.G2TextMeasurer" );
			Class.forName( "org.jfree.text.TextUtilities" );
			Class.forName( "org.jfree.text.TextBlock" );
			Class.forName( "org.jfree.text.TextLine" );
			Class.forName( "org.jfree.text.TextFragment" );
			Class.forName( "org.jfree.text.TextBlockAnchor" );
			Class.forName( "org.jfree.util.Log" );
			Class.forName( "org.jfree.util.LogTarget" );
			Class.forName( "org.jfree.util.LogContext" );
			Class.forName( "org.jfree.util.ObjectUtilities" );
			Class.forName( "org.jfree.util.ShapeUtilities" );
			Class.forName( "org.jfree.base.modules.PackageManager" );
			Class.forName( "org.jfree.base.modules.ModuleInfo" );
			Class.forName( "org.jfree.ui.Size2D" );
			Class.forName( "org.jfree.ui.Layer" );
			Class.forName( "org.jfree.ui.StandardGradientPaintTransformer" );
			Class.forName( "org.jfree.ui.GradientPaintTransformType" );
			Class.forName( "org.jfree.chart.axis.AxisSpace" );
			Class.forName( "org.jfree.chart.axis.AxisState" );
			Class.forName( "org.jfree.chart.axis.Tick" );
			Class.forName( "org.jfree.chart.axis.ValueTick" );
			Class.forName( "org.jfree.chart.axis.NumberTick" );
			Class.forName( "org.jfree.chart.axis.TickType" );
			Class.forName( "org.jfree.chart.axis.AxisCollection" );
			Class.forName( "org.jfree.chart.renderer.RendererUtilities" );
			Class.forName( "org.jfree.chart.LegendItemCollection" );
			Class.forName( "org.jfree.chart.LegendItem" );
			Class.forName( "org.jfree.chart.title.LegendGraphic" );
			Class.forName( "org.jfree.chart.title.LegendItemBlockContainer" );
			Class.forName( "org.jfree.chart.entity.LegendItemEntity" );
			Class.forName( "org.jfree.data.DomainOrder" );
			// A Swing HTML view class is loaded the same way as the chart classes.
			Class.forName( "javax.swing.text.html.BRView" );
		} catch( ClassNotFoundException e ) {
			e.printStackTrace();
		}
	}
}
