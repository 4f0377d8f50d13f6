package wufi.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.jfree.chart.ChartPanel;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

import wufi.wufibio.gui.ITranslator;

/**
 * Two tabs, a chart and an editable table, both showing the same dataset ds. Edits in the table
 * reach the chart through ds.
 */
public class DiagramTable extends JPanel {
	private static final long serialVersionUID = 2612146347402641696L;
	private ChartPanel chartPanel;
	private ArrayList<String> columnHeader = new ArrayList<>();
	private TableEdit table;
	private JTabbedPane tp;
	private ITranslator t;
	private DefaultWUFIXYDataset<Double> ds;


	/**
	 * Rebuilds the two header labels in place, so the table adaptor shows the new labels.
	 * minmax[0] gives the x range and minmax[1] the y range.
	 */
	public void setData(final String title, final String xAxisLabel, final String yAxisLabel, final Double[][] data,
			final double[][] minmax) {
		columnHeader.clear();
		// A line break before "[" puts the unit on a second header line, e.g. "Temp [C]" becomes
		// "Temp \n[C]".
		columnHeader.add(0, xAxisLabel.replace("[", "\n["));
		columnHeader.add(1, yAxisLabel.replace("[", "\n["));

		final Range xRange = ChartUtil.createRange(minmax[0]);
		final Range yRange = ChartUtil.createRange(minmax[1]);
		ChartUtil.setData(chartPanel, title, xAxisLabel, yAxisLabel, data, xRange, yRange);
	}

	/**
	 * DiagramTable Constructor
	 *
	 * @param t - translator for the tab and button texts
	 * @param title - Title of chart
	 * @param xAxisLabel - X Axis Label
	 * @param yAxisLabel - Y Axis Label
	 * @param data - contains the following data structure
	 * 			  data[0] is used in x Axis
	 * 			  data[1] is used in y Axis
	 * 			  data[2] is used in extra column
	 * @param minmax - contains the following data structure
	 * 			minmax[0][0] double min x Axis value
	 * 			minmax[0][1] double max x Axis value
	 * 			minmax[1][0] double min y Axis value
	 * 			minmax[1][1] double max y Axis value
	 */
	public DiagramTable(final ITranslator t, final String title, final String xAxisLabel, final String yAxisLabel,
			final Double[][] data, final double[][] minmax) {
		super(new GridBagLayout());
		this.t = t;
		columnHeader.add(xAxisLabel.replace("[", "\n["));
		columnHeader.add(yAxisLabel.replace("[", "\n["));

		final GridBagLayout layout = (GridBagLayout) getLayout();
		final GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;

		// JTabbedPane reads this default when its UI is built in the constructor. Swapping it only
		// around the construction limits the narrow border to this pane.
		final Insets oldInsets = UIManager.getInsets("TabbedPane.contentBorderInsets");
		UIManager.put("TabbedPane.contentBorderInsets", new Insets(1, 0, 0, 0));
		tp = new JTabbedPane(SwingConstants.TOP);
		UIManager.put("TabbedPane.contentBorderInsets", oldInsets);

		ds = new DefaultWUFIXYDataset<>(data);

		final Range xRange = ChartUtil.createRange(minmax[0]);
		final Range yRange = ChartUtil.createRange(minmax[1]);
		chartPanel = ChartUtil.createChart(title, xAxisLabel, yAxisLabel, null, ds, xRange, yRange, false);

		chartPanel.setRangeZoomable(true);
		chartPanel.setDomainZoomable(true);

		tp.add(t.translate("diagram"), chartPanel);

		table = new TableEdit(t, ds, new WUFITableAdaptor() {
			@Override
			public String getColumnHeader(final int column) {
				if (column < columnHeader.size()) {
					return columnHeader.get(column);
				}
				// spreadsheet-like column names: A..Z, AA, AB, ...
				String result = "";
				int column1 = column;
				while (column1 >= 0) {
					result = (char) (column1 % 26 + 'A') + result;
					// The -1 makes this bijective base 26 and ends the loop: 25 → Z, 26 → AA, 27 →
					// AB.
					column1 = column1 / 26 - 1;
				}
				return result;
			}

			@Override
			public boolean isReadOnly(final int row, final int column) {
				return false;
			}
		});

		// The natural size becomes the minimum, and the preferred size is 20% wider, e.g. 300 →
		// 360.
		final Dimension size = table.getPreferredSize();
		table.setMinimumSize(size);
		size.width = (int) (size.width * 1.2);

		table.setPreferredSize(size);
		tp.add(t.translate("table"), table);

		add(tp);
		layout.setConstraints(tp, c);
		// The table tab is shown first.
		tp.setSelectedComponent(table);
	}

	public void setActivePageIndex(final int index) {
		// Out-of-range indices are ignored.
		if (index < tp.getComponentCount() && index >= 0) {
			tp.setSelectedIndex(index);
		}
	}

	public void setTableReadOnly(final boolean value) {
		table.setReadOnly(value);
	}

	/**
	 * The table is always the second tab. The count checks stop it being added twice and stop the
	 * chart tab being removed.
	 */
	public void setTableVisible(final boolean visible) {
		if (visible) {
			if (tp.getComponentCount() < 2) {
				tp.add(t.translate("table"), table);
			}
		} else {
			if (tp.getComponentCount() > 1) {
				tp.remove(table);
			}
		}
	}

	/**
	 * Null restores the panel's own dataset. Any other dataset that is not a DefaultWUFIXYDataset
	 * goes to the chart only, and the table keeps its current data.
	 */
	public void setDataset(final XYDataset xyDataset) {
		if (xyDataset == null) {
			chartPanel.getChart().getXYPlot().setDataset(ds);
			table.setDataset(ds);
		} else {
			chartPanel.getChart().getXYPlot().setDataset(xyDataset);
			if (xyDataset instanceof DefaultWUFIXYDataset) {
				table.setDataset((DefaultWUFIXYDataset)xyDataset);
			}
		}
	}

}
