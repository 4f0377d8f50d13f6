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
 * <p>Java class for PictureType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PictureType", propOrder = {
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
public class PictureType
    implements Serializable
{

    // Fixed at 1 rather than computed from the class shape, so adding or removing fields does not
    // by itself make Java deserialization reject streams written earlier.
    private final static long serialVersionUID = 1L;
    // Field access means JAXB fills these fields directly while unmarshalling and bypasses the
    // setters, so loading a document fires no change events. Output follows propOrder, and every
    // new element field must be listed there or building the JAXB context fails.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Primitive field: a missing element leaves 0 and the element is always written back, so
    // absent and zero look the same. Nothing here ties it to the number of entries in
    // curvePictures.
    @XmlElement(name = "CurvesCount")
    protected int curvesCount;
    // Only XMin is an int. XMax, YMin, YMax and both steps are kept as the text read, unparsed, so
    // callers that need numbers must convert them.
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
    // The Is... flags are plain text, not booleans, so any check on them is a string comparison
    // done by the caller.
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
    // Primitive field, so it defaults to 0 when the element is absent.
    @XmlElement(name = "EstherValue")
    protected int estherValue;
    @XmlElement(name = "CurvePictures", required = true)
    protected CurvePicturesType curvePictures;
    // An attribute, so it is not part of propOrder. It is null when the attribute is absent, and
    // then it is left out on output.
    @XmlAttribute(name = "Index")
    protected Integer index;
    // @XmlTransient only keeps this out of XML. It is not transient for Java serialization. With
    // true, listeners run on the Event Dispatch Thread. A setter called from another thread can
    // return before its listeners run, so they may see later values.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        // The old value is read before assigning so the event carries the previous value. Equal
        // non-null old and new values fire nothing, but null to null still fires.
        String old = this.name;
        this.name = value;
        support.firePropertyChange("name", old, value);
    }

    /**
     * Gets the value of the curvesCount property.
     * 
     */
    public int getCurvesCount() {
        return curvesCount;
    }

    /**
     * Sets the value of the curvesCount property.
     * 
     */
    public void setCurvesCount(int value) {
        // The int overload fires only when the value actually changes.
        int old = this.curvesCount;
        this.curvesCount = value;
        support.firePropertyChange("curvesCount", old, value);
    }

    /**
     * Gets the value of the xMin property.
     * 
     */
    public int getXMin() {
        return xMin;
    }

    /**
     * Sets the value of the xMin property.
     * 
     */
    public void setXMin(int value) {
        // Events use the field spelling "xMin", while the bean introspector derives "XMin" from
        // getXMin. The same holds for xMax, yMin and yMax. Listeners registered by name must use
        // the event spelling.
        int old = this.xMin;
        this.xMin = value;
        support.firePropertyChange("xMin", old, value);
    }

    /**
     * Gets the value of the xMax property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXMax() {
        return xMax;
    }

    /**
     * Sets the value of the xMax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXMax(String value) {
        String old = this.xMax;
        this.xMax = value;
        support.firePropertyChange("xMax", old, value);
    }

    /**
     * Gets the value of the stepX property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStepX() {
        return stepX;
    }

    /**
     * Sets the value of the stepX property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStepX(String value) {
        String old = this.stepX;
        this.stepX = value;
        support.firePropertyChange("stepX", old, value);
    }

    /**
     * Gets the value of the yMin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMin() {
        return yMin;
    }

    /**
     * Sets the value of the yMin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMin(String value) {
        String old = this.yMin;
        this.yMin = value;
        support.firePropertyChange("yMin", old, value);
    }

    /**
     * Gets the value of the yMax property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMax() {
        return yMax;
    }

    /**
     * Sets the value of the yMax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMax(String value) {
        String old = this.yMax;
        this.yMax = value;
        support.firePropertyChange("yMax", old, value);
    }

    /**
     * Gets the value of the stepY property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStepY() {
        return stepY;
    }

    /**
     * Sets the value of the stepY property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStepY(String value) {
        String old = this.stepY;
        this.stepY = value;
        support.firePropertyChange("stepY", old, value);
    }

    /**
     * Gets the value of the titleNameYAxis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitleNameYAxis() {
        return titleNameYAxis;
    }

    /**
     * Sets the value of the titleNameYAxis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitleNameYAxis(String value) {
        String old = this.titleNameYAxis;
        this.titleNameYAxis = value;
        support.firePropertyChange("titleNameYAxis", old, value);
    }

    /**
     * Gets the value of the titleNameXAxis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitleNameXAxis() {
        return titleNameXAxis;
    }

    /**
     * Sets the value of the titleNameXAxis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitleNameXAxis(String value) {
        String old = this.titleNameXAxis;
        this.titleNameXAxis = value;
        support.firePropertyChange("titleNameXAxis", old, value);
    }

    /**
     * Gets the value of the unitID property.
     * 
     */
    public int getUnitID() {
        return unitID;
    }

    /**
     * Sets the value of the unitID property.
     * 
     */
    public void setUnitID(int value) {
        int old = this.unitID;
        this.unitID = value;
        support.firePropertyChange("unitID", old, value);
    }

    /**
     * Gets the value of the isCourse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCourse() {
        return isCourse;
    }

    /**
     * Sets the value of the isCourse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCourse(String value) {
        String old = this.isCourse;
        this.isCourse = value;
        support.firePropertyChange("isCourse", old, value);
    }

    /**
     * Gets the value of the isXStartNull property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsXStartNull() {
        return isXStartNull;
    }

    /**
     * Sets the value of the isXStartNull property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsXStartNull(String value) {
        String old = this.isXStartNull;
        this.isXStartNull = value;
        support.firePropertyChange("isXStartNull", old, value);
    }

    /**
     * Gets the value of the startDateDisplay property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    /**
     * Sets the value of the startDateDisplay property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartDateDisplay(String value) {
        String old = this.startDateDisplay;
        this.startDateDisplay = value;
        support.firePropertyChange("startDateDisplay", old, value);
    }

    /**
     * Gets the value of the endDateDisplay property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    /**
     * Sets the value of the endDateDisplay property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDateDisplay(String value) {
        String old = this.endDateDisplay;
        this.endDateDisplay = value;
        support.firePropertyChange("endDateDisplay", old, value);
    }

    /**
     * Gets the value of the titleUnitYAxis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitleUnitYAxis() {
        return titleUnitYAxis;
    }

    /**
     * Sets the value of the titleUnitYAxis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitleUnitYAxis(String value) {
        String old = this.titleUnitYAxis;
        this.titleUnitYAxis = value;
        support.firePropertyChange("titleUnitYAxis", old, value);
    }

    /**
     * Gets the value of the titleUnitXAxis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitleUnitXAxis() {
        return titleUnitXAxis;
    }

    /**
     * Sets the value of the titleUnitXAxis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitleUnitXAxis(String value) {
        String old = this.titleUnitXAxis;
        this.titleUnitXAxis = value;
        support.firePropertyChange("titleUnitXAxis", old, value);
    }

    /**
     * Gets the value of the isEstherPicture property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsEstherPicture() {
        return isEstherPicture;
    }

    /**
     * Sets the value of the isEstherPicture property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsEstherPicture(String value) {
        String old = this.isEstherPicture;
        this.isEstherPicture = value;
        support.firePropertyChange("isEstherPicture", old, value);
    }

    /**
     * Gets the value of the estherValue property.
     * 
     */
    public int getEstherValue() {
        return estherValue;
    }

    /**
     * Sets the value of the estherValue property.
     * 
     */
    public void setEstherValue(int value) {
        int old = this.estherValue;
        this.estherValue = value;
        support.firePropertyChange("estherValue", old, value);
    }

    /**
     * Gets the value of the curvePictures property.
     * 
     * @return
     *     possible object is
     *     {@link CurvePicturesType }
     *     
     */
    public CurvePicturesType getCurvePictures() {
        return curvePictures;
    }

    /**
     * Sets the value of the curvePictures property.
     * 
     * @param value
     *     allowed object is
     *     {@link CurvePicturesType }
     *     
     */
    public void setCurvePictures(CurvePicturesType value) {
        // Only replacing the object fires here. Edits inside the held CurvePicturesType do not.
        CurvePicturesType old = this.curvePictures;
        this.curvePictures = value;
        support.firePropertyChange("curvePictures", old, value);
    }

    /**
     * Gets the value of the index property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIndex(Integer value) {
        Integer old = this.index;
        this.index = value;
        support.firePropertyChange("index", old, value);
    }

    // A null listener is ignored. A listener added twice is called twice per event.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    // This listener hears only events whose name matches exactly, for example "xMin" and not
    // "XMin".
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    // Removes one registration. A listener added twice stays registered once.
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

}
