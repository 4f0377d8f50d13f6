package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for one Graph element. Field access means the unmarshaller writes these fields
 * directly and skips the setters, so no property change events fire while a document is read.
 * Listeners only hear about setter calls made later. propOrder sets the output order of the child
 * elements and must name every element-mapped field exactly. A renamed or added field that is not
 * listed there makes the JAXB context fail when it is built. Index is an attribute, so it stays
 * out of the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GraphType", propOrder = {
		"distanceTop",
		"distanceLeft",
		"num2",
		"num3",
		"isTitleYAxis",
		"isTitleXAxis",
		"isXAllPictures",
		"isYAllPictures",
		"legendBoxXValue",
		"legendBoxYValue",
		"averageHoursCount",
		"isVolumePercent",
		"isEsther",
		"estherValueX",
		"estherValueY",
		"num15",
		"name",
		"curvesCount",
		"xMin",
		"xMax",
		"stepX",
		"yMin",
		"yMax",
		"stepY",
		"titleNameYAxis",
		"titleNameXAxis",
		"unitID",
		"isCourse",
		"isXStartNull",
		"startDateDisplay",
		"endDateDisplay",
		"titleUnitYAxis",
		"titleUnitXAxis",
		"isEstherPicture",
		"estherValue",
		"curvePictures"
})
public class GraphType implements Serializable {

	// Fixed at 1L, so Java serialization accepts streams written by any layout of this class.
	// Fields missing from a stream come back as null or 0.
	private static final long serialVersionUID = 1L;
	// required=true only shapes a generated schema and schema validation. Without a schema,
	// unmarshalling does not enforce it, so every String element here can still be null.
	@XmlElement(name = "DistanceTop", required = true)
	protected String distanceTop;
	@XmlElement(name = "DistanceLeft", required = true)
	protected String distanceLeft;
	// Primitive int elements are not required. A missing Num2 element leaves 0, which cannot be
	// told apart from an explicit 0 in the document.
	@XmlElement(name = "Num2")
	protected int num2;
	@XmlElement(name = "Num3")
	protected int num3;
	@XmlElement(name = "IsTitleYAxis", required = true)
	protected String isTitleYAxis;
	@XmlElement(name = "IsTitleXAxis", required = true)
	protected String isTitleXAxis;
	@XmlElement(name = "IsXAllPictures", required = true)
	protected String isXAllPictures;
	@XmlElement(name = "IsYAllPictures", required = true)
	protected String isYAllPictures;
	@XmlElement(name = "LegendBoxXValue", required = true)
	protected String legendBoxXValue;
	@XmlElement(name = "LegendBoxYValue", required = true)
	protected String legendBoxYValue;
	@XmlElement(name = "AverageHoursCount", required = true)
	protected String averageHoursCount;
	@XmlElement(name = "IsVolumePercent", required = true)
	protected String isVolumePercent;
	@XmlElement(name = "IsEsther", required = true)
	protected String isEsther;
	@XmlElement(name = "EstherValueX", required = true)
	protected String estherValueX;
	@XmlElement(name = "EstherValueY", required = true)
	protected String estherValueY;
	@XmlElement(name = "Num15", required = true)
	protected String num15;
	@XmlElement(name = "Name", required = true)
	protected String name;
	// As with num2, an absent element reads as 0. Nothing in this class ties this count to the
	// number of entries held in curvePictures.
	@XmlElement(name = "CurvesCount")
	protected int curvesCount;
	// xMin is an int while xMax, stepX and the Y bounds are strings. Any range check across them
	// needs a parse that this class never performs.
	@XmlElement(name = "XMin")
	protected int xMin;
	@XmlElement(name = "XMax", required = true)
	protected String xMax;
	@XmlElement(name = "StepX", required = true)
	protected String stepX;
	@XmlElement(name = "YMin", required = true)
	protected String yMin;
	@XmlElement(name = "YMax", required = true)
	protected String yMax;
	@XmlElement(name = "StepY", required = true)
	protected String stepY;
	@XmlElement(name = "TitleNameYAxis", required = true)
	protected String titleNameYAxis;
	@XmlElement(name = "TitleNameXAxis", required = true)
	protected String titleNameXAxis;
	@XmlElement(name = "UnitID")
	protected int unitID;
	@XmlElement(name = "IsCourse", required = true)
	protected String isCourse;
	@XmlElement(name = "IsXStartNull", required = true)
	protected String isXStartNull;
	@XmlElement(name = "StartDateDisplay", required = true)
	protected String startDateDisplay;
	@XmlElement(name = "EndDateDisplay", required = true)
	protected String endDateDisplay;
	@XmlElement(name = "TitleUnitYAxis", required = true)
	protected String titleUnitYAxis;
	@XmlElement(name = "TitleUnitXAxis", required = true)
	protected String titleUnitXAxis;
	@XmlElement(name = "IsEstherPicture", required = true)
	protected String isEstherPicture;
	@XmlElement(name = "EstherValue")
	protected int estherValue;
	@XmlElement(name = "CurvePictures", required = true)
	protected CurvePicturesType curvePictures;
	// Boxed so that a missing Index attribute stays null rather than becoming 0. Unboxing it
	// without a null check throws.
	@XmlAttribute(name = "Index")
	protected Integer index;

	// @XmlTransient keeps the listener support out of the XML. The true flag makes
	// SwingPropertyChangeSupport deliver events on the Swing event dispatch thread. A setter
	// called from another thread can therefore return before any listener has run, because
	// delivery is queued. The field initializer gives every instance its own support, including
	// instances JAXB creates through the no-arg constructor. Java serialization writes it too,
	// together with whichever registered listeners are Serializable.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);


	/**
	 * Gets the value of the distanceTop property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getDistanceTop() {
		return distanceTop;
	}

	/**
	 * Sets the value of the distanceTop property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setDistanceTop(String value) {
		// The old value is read before the assignment. Read afterwards, both arguments would be
		// equal and PropertyChangeSupport would drop the event. Setting an equal non-null String
		// fires nothing, while a change from null to null still fires.
		String oldValue = this.distanceTop;
		this.distanceTop = value;
		support.firePropertyChange("distanceTop", oldValue, value);
	}

	/**
	 * Gets the value of the distanceLeft property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getDistanceLeft() {
		return distanceLeft;
	}

	/**
	 * Sets the value of the distanceLeft property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setDistanceLeft(String value) {
		String oldValue = this.distanceLeft;
		this.distanceLeft = value;
		support.firePropertyChange("distanceLeft", oldValue, value);
	}

	/**
	 * Gets the value of the num2 property.
	 */
	public int getNum2() {
		return num2;
	}

	/**
	 * Sets the value of the num2 property.
	 */
	public void setNum2(int value) {
		// Unlike the String setters, this int setter fires no property change event, so registered
		// listeners never learn of the change. The same holds for num3, curvesCount, xMin, unitID
		// and estherValue.
		this.num2 = value;
	}

	/**
	 * Gets the value of the num3 property.
	 */
	public int getNum3() {
		return num3;
	}

	/**
	 * Sets the value of the num3 property.
	 */
	public void setNum3(int value) {
		// Fires no event, as with setNum2.
		this.num3 = value;
	}

	/**
	 * Gets the value of the isTitleYAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsTitleYAxis() {
		return isTitleYAxis;
	}

	/**
	 * Sets the value of the isTitleYAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsTitleYAxis(String value) {
		String oldValue = this.isTitleYAxis;
		this.isTitleYAxis = value;
		support.firePropertyChange("isTitleYAxis", oldValue, value);
	}

	/**
	 * Gets the value of the isTitleXAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsTitleXAxis() {
		return isTitleXAxis;
	}

	/**
	 * Sets the value of the isTitleXAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsTitleXAxis(String value) {
		String oldValue = this.isTitleXAxis;
		this.isTitleXAxis = value;
		support.firePropertyChange("isTitleXAxis", oldValue, value);
	}

	/**
	 * Gets the value of the isXAllPictures property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsXAllPictures() {
		return isXAllPictures;
	}

	/**
	 * Sets the value of the isXAllPictures property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsXAllPictures(String value) {
		String oldValue = this.isXAllPictures;
		this.isXAllPictures = value;
		support.firePropertyChange("isXAllPictures", oldValue, value);
	}

	/**
	 * Gets the value of the isYAllPictures property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsYAllPictures() {
		return isYAllPictures;
	}

	/**
	 * Sets the value of the isYAllPictures property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsYAllPictures(String value) {
		String oldValue = this.isYAllPictures;
		this.isYAllPictures = value;
		support.firePropertyChange("isYAllPictures", oldValue, value);
	}

	/**
	 * Gets the value of the legendBoxXValue property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getLegendBoxXValue() {
		return legendBoxXValue;
	}

	/**
	 * Sets the value of the legendBoxXValue property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setLegendBoxXValue(String value) {
		String oldValue = this.legendBoxXValue;
		this.legendBoxXValue = value;
		support.firePropertyChange("legendBoxXValue", oldValue, value);
	}

	/**
	 * Gets the value of the legendBoxYValue property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getLegendBoxYValue() {
		return legendBoxYValue;
	}

	/**
	 * Sets the value of the legendBoxYValue property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setLegendBoxYValue(String value) {
		String oldValue = this.legendBoxYValue;
		this.legendBoxYValue = value;
		support.firePropertyChange("legendBoxYValue", oldValue, value);
	}

	/**
	 * Gets the value of the averageHoursCount property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getAverageHoursCount() {
		return averageHoursCount;
	}

	/**
	 * Sets the value of the averageHoursCount property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setAverageHoursCount(String value) {
		String oldValue = this.averageHoursCount;
		this.averageHoursCount = value;
		support.firePropertyChange("averageHoursCount", oldValue, value);
	}

	/**
	 * Gets the value of the isVolumePercent property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsVolumePercent() {
		return isVolumePercent;
	}

	/**
	 * Sets the value of the isVolumePercent property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsVolumePercent(String value) {
		String oldValue = this.isVolumePercent;
		this.isVolumePercent = value;
		support.firePropertyChange("isVolumePercent", oldValue, value);
	}

	/**
	 * Gets the value of the isEsther property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsEsther() {
		return isEsther;
	}

	/**
	 * Sets the value of the isEsther property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsEsther(String value) {
		String oldValue = this.isEsther;
		this.isEsther = value;
		support.firePropertyChange("isEsther", oldValue, value);
	}

	/**
	 * Gets the value of the estherValueX property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getEstherValueX() {
		return estherValueX;
	}

	/**
	 * Sets the value of the estherValueX property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setEstherValueX(String value) {
		String oldValue = this.estherValueX;
		this.estherValueX = value;
		support.firePropertyChange("estherValueX", oldValue, value);
	}

	/**
	 * Gets the value of the estherValueY property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getEstherValueY() {
		return estherValueY;
	}

	/**
	 * Sets the value of the estherValueY property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setEstherValueY(String value) {
		String oldValue = this.estherValueY;
		this.estherValueY = value;
		support.firePropertyChange("estherValueY", oldValue, value);
	}

	/**
	 * Gets the value of the num15 property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getNum15() {
		return num15;
	}

	/**
	 * Sets the value of the num15 property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setNum15(String value) {
		String oldValue = this.num15;
		this.num15 = value;
		support.firePropertyChange("num15", oldValue, value);
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setName(String value) {
		String oldValue = this.name;
		this.name = value;
		support.firePropertyChange("name", oldValue, value);
	}

	/**
	 * Gets the value of the curvesCount property.
	 */
	public int getCurvesCount() {
		return curvesCount;
	}

	/**
	 * Sets the value of the curvesCount property.
	 */
	public void setCurvesCount(int value) {
		// Fires no event. The count is not checked against curvePictures.
		this.curvesCount = value;
	}

	/**
	 * Gets the value of the xMin property.
	 */
	public int getXMin() {
		return xMin;
	}

	/**
	 * Sets the value of the xMin property.
	 */
	public void setXMin(int value) {
		// Fires no event, and nothing compares it with xMax.
		this.xMin = value;
	}

	/**
	 * Gets the value of the xMax property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getXMax() {
		return xMax;
	}

	/**
	 * Sets the value of the xMax property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setXMax(String value) {
		String oldValue = this.xMax;
		this.xMax = value;
		support.firePropertyChange("xMax", oldValue, value);
	}

	/**
	 * Gets the value of the stepX property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getStepX() {
		return stepX;
	}

	/**
	 * Sets the value of the stepX property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setStepX(String value) {
		String oldValue = this.stepX;
		this.stepX = value;
		support.firePropertyChange("stepX", oldValue, value);
	}

	/**
	 * Gets the value of the yMin property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getYMin() {
		return yMin;
	}

	/**
	 * Sets the value of the yMin property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setYMin(String value) {
		String oldValue = this.yMin;
		this.yMin = value;
		support.firePropertyChange("yMin", oldValue, value);
	}

	/**
	 * Gets the value of the yMax property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getYMax() {
		return yMax;
	}

	/**
	 * Sets the value of the yMax property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setYMax(String value) {
		String oldValue = this.yMax;
		this.yMax = value;
		support.firePropertyChange("yMax", oldValue, value);
	}

	/**
	 * Gets the value of the stepY property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getStepY() {
		return stepY;
	}

	/**
	 * Sets the value of the stepY property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setStepY(String value) {
		String oldValue = this.stepY;
		this.stepY = value;
		support.firePropertyChange("stepY", oldValue, value);
	}

	/**
	 * Gets the value of the titleNameYAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getTitleNameYAxis() {
		return titleNameYAxis;
	}

	/**
	 * Sets the value of the titleNameYAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setTitleNameYAxis(String value) {
		String oldValue = this.titleNameYAxis;
		this.titleNameYAxis = value;
		support.firePropertyChange("titleNameYAxis", oldValue, value);
	}

	/**
	 * Gets the value of the titleNameXAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getTitleNameXAxis() {
		return titleNameXAxis;
	}

	/**
	 * Sets the value of the titleNameXAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setTitleNameXAxis(String value) {
		String oldValue = this.titleNameXAxis;
		this.titleNameXAxis = value;
		support.firePropertyChange("titleNameXAxis", oldValue, value);
	}

	/**
	 * Gets the value of the unitID property.
	 */
	public int getUnitID() {
		return unitID;
	}

	/**
	 * Sets the value of the unitID property.
	 */
	public void setUnitID(int value) {
		// Fires no event, as with setNum2.
		this.unitID = value;
	}

	/**
	 * Gets the value of the isCourse property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsCourse() {
		return isCourse;
	}

	/**
	 * Sets the value of the isCourse property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsCourse(String value) {
		String oldValue = this.isCourse;
		this.isCourse = value;
		support.firePropertyChange("isCourse", oldValue, value);
	}

	/**
	 * Gets the value of the isXStartNull property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsXStartNull() {
		return isXStartNull;
	}

	/**
	 * Sets the value of the isXStartNull property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsXStartNull(String value) {
		String oldValue = this.isXStartNull;
		this.isXStartNull = value;
		support.firePropertyChange("isXStartNull", oldValue, value);
	}

	/**
	 * Gets the value of the startDateDisplay property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getStartDateDisplay() {
		return startDateDisplay;
	}

	/**
	 * Sets the value of the startDateDisplay property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setStartDateDisplay(String value) {
		String oldValue = this.startDateDisplay;
		this.startDateDisplay = value;
		support.firePropertyChange("startDateDisplay", oldValue, value);
	}

	/**
	 * Gets the value of the endDateDisplay property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getEndDateDisplay() {
		return endDateDisplay;
	}

	/**
	 * Sets the value of the endDateDisplay property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setEndDateDisplay(String value) {
		String oldValue = this.endDateDisplay;
		this.endDateDisplay = value;
		support.firePropertyChange("endDateDisplay", oldValue, value);
	}

	/**
	 * Gets the value of the titleUnitYAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getTitleUnitYAxis() {
		return titleUnitYAxis;
	}

	/**
	 * Sets the value of the titleUnitYAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setTitleUnitYAxis(String value) {
		String oldValue = this.titleUnitYAxis;
		this.titleUnitYAxis = value;
		support.firePropertyChange("titleUnitYAxis", oldValue, value);
	}

	/**
	 * Gets the value of the titleUnitXAxis property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getTitleUnitXAxis() {
		return titleUnitXAxis;
	}

	/**
	 * Sets the value of the titleUnitXAxis property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setTitleUnitXAxis(String value) {
		String oldValue = this.titleUnitXAxis;
		this.titleUnitXAxis = value;
		support.firePropertyChange("titleUnitXAxis", oldValue, value);
	}

	/**
	 * Gets the value of the isEstherPicture property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getIsEstherPicture() {
		return isEstherPicture;
	}

	/**
	 * Sets the value of the isEstherPicture property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setIsEstherPicture(String value) {
		String oldValue = this.isEstherPicture;
		this.isEstherPicture = value;
		support.firePropertyChange("isEstherPicture", oldValue, value);
	}

	/**
	 * Gets the value of the estherValue property.
	 */
	public int getEstherValue() {
		return estherValue;
	}

	/**
	 * Sets the value of the estherValue property.
	 */
	public void setEstherValue(int value) {
		// Fires no event, as with setNum2.
		this.estherValue = value;
	}

	/**
	 * Gets the value of the curvePictures property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link CurvePicturesType }
	 */
	public CurvePicturesType getCurvePictures() {
		return curvePictures;
	}

	/**
	 * Sets the value of the curvePictures property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link CurvePicturesType }
	 */
	public void setCurvePictures(CurvePicturesType value) {
		// Replacing the object fires an event. Edits made inside the held CurvePicturesType are
		// never reported through this object's listeners.
		CurvePicturesType oldValue = this.curvePictures;
		this.curvePictures = value;
		support.firePropertyChange("curvePictures", oldValue, value);
	}

	/**
	 * Gets the value of the index property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link Integer }
	 */
	public Integer getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link Integer }
	 */
	public void setIndex(Integer value) {
		// Passing null clears the attribute, and JAXB then leaves Index out of the output.
		Integer oldValue = this.index;
		this.index = value;
		support.firePropertyChange("index", oldValue, value);
	}

	// Registers for every event this object fires. Events arrive on the event dispatch thread.
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	// The listener hears only events whose name matches exactly, and that name is the field name
	// passed in the setter, not the XML element name. For example, "xMax" matches but "XMax" never
	// does.
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	// Must be called with the same property name used when adding. Removing under any other name
	// leaves the listener registered.
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	// Removes only a listener that was added without a property name. One registered for a
	// specific property stays in place.
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}

}
