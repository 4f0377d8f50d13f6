package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * All 23 properties are elements in propOrder sequence. They are read and written straight from
 * the fields, so unmarshalling fires no events. The names listed are field names, not XML names:
 * pagesUser maps to the element Pages_User.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrafikaType", propOrder = {
    "elementCountCourses",
    "elementCountProfiles",
    "stampByteCountCourses",
    "stampByteCountProfiles",
    "blockCountCourses",
    "xMaxCourses",
    "xStepCourses",
    "coursesUnitID",
    "isAutoScaleCourses",
    "xMaxProfiles",
    "xStepProfiles",
    "isAutoScaleProfiles",
    "hourInClimateFile",
    "startDateCalc",
    "endDateCalc",
    "computingDateStamp",
    "coursesCurves",
    "profilesCurves",
    "coursesPictures",
    "profilesPictures",
    "pages",
    "pagesUser",
    "ausgabeASCII"
})
public class GrafikaType 
	implements Serializable
{
    // Fixed at 1, so Java deserialization does not detect a changed field layout. A renamed field
    // loads from older serialized forms as its default, and an incompatibly retyped one makes
    // loading fail.
    private static final long serialVersionUID = 1L;
	// Held as a short, unlike the int profile count, so the courses element count is limited to
	// 32767. An absent element reads as 0.
	@XmlElement(name = "ElementCountCourses")
    protected short elementCountCourses;
    @XmlElement(name = "ElementCountProfiles")
    protected int elementCountProfiles;
    @XmlElement(name = "StampByteCountCourses")
    protected int stampByteCountCourses;
    @XmlElement(name = "StampByteCountProfiles")
    protected int stampByteCountProfiles;
    // Also a short: at most 32767, and 0 both when the element is absent and when it is set to
    // zero.
    @XmlElement(name = "BlockCountCourses")
    protected short blockCountCourses;
    // The X limits and steps are kept as text and never parsed here. Callers that need numbers
    // must parse them and handle null or malformed values themselves.
    @XmlElement(name = "XMaxCourses", required = true)
    protected String xMaxCourses;
    @XmlElement(name = "XStepCourses", required = true)
    protected String xStepCourses;
    @XmlElement(name = "CoursesUnitID")
    protected int coursesUnitID;
    // A flag stored as a String, not a boolean. Change events compare the text, so any differing
    // spelling fires an event.
    @XmlElement(name = "IsAutoScaleCourses", required = true)
    protected String isAutoScaleCourses;
    @XmlElement(name = "XMaxProfiles", required = true)
    protected String xMaxProfiles;
    @XmlElement(name = "XStepProfiles", required = true)
    protected String xStepProfiles;
    @XmlElement(name = "IsAutoScaleProfiles", required = true)
    protected String isAutoScaleProfiles;
    @XmlElement(name = "HourInClimateFile")
    protected int hourInClimateFile;
    // Start and end are plain strings. Nothing here checks their format or that the end follows
    // the start.
    @XmlElement(name = "StartDateCalc", required = true)
    protected String startDateCalc;
    @XmlElement(name = "EndDateCalc", required = true)
    protected String endDateCalc;
    @XmlElement(name = "ComputingDateStamp", required = true)
    protected String computingDateStamp;
    // Required only in the schema. Every nested object starts null after construction and stays
    // null until set or unmarshalled, so callers must check before descending.
    @XmlElement(name = "CoursesCurves", required = true)
    protected CoursesCurvesType coursesCurves;
    @XmlElement(name = "ProfilesCurves", required = true)
    protected ProfilesCurvesType profilesCurves;
    @XmlElement(name = "CoursesPictures", required = true)
    protected CoursesPicturesType coursesPictures;
    @XmlElement(name = "ProfilesPictures", required = true)
    protected ProfilesPicturesType profilesPictures;
    @XmlElement(name = "Pages", required = true)
    protected PagesType pages;
    // The XML name Pages_User differs from the field name. Renaming the field needs no XML change,
    // but the propOrder entry must follow it.
    @XmlElement(name = "Pages_User", required = true)
    protected PagesUserType pagesUser;
    @XmlElement(name = "AusgabeASCII", required = true)
    protected AusgabeASCIIType ausgabeASCII;
	// Skipped by JAXB but written by Java serialization, carrying along any serializable
	// listeners.
	@XmlTransient
	private SwingPropertyChangeSupport support;
    
	public GrafikaType() {
		// With true, events are delivered on the Swing event dispatch thread. A setter called
		// elsewhere returns before listeners run.
		support = new SwingPropertyChangeSupport(this, true);
	}

	/**
     * Gets the value of the elementCountCourses property.
     * 
     */
    public short getElementCountCourses() {
        return elementCountCourses;
    }

    /**
     * Sets the value of the elementCountCourses property.
     * 
     */
    public void setElementCountCourses(short value) {
        // The element counts, stamp byte counts, block count, coursesUnitID and hourInClimateFile
        // are set silently. These setters fire no event, so listeners are not told of their
        // changes.
        this.elementCountCourses = value;
    }

    /**
     * Gets the value of the elementCountProfiles property.
     * 
     */
    public int getElementCountProfiles() {
        return elementCountProfiles;
    }

    /**
     * Sets the value of the elementCountProfiles property.
     * 
     */
    public void setElementCountProfiles(int value) {
        this.elementCountProfiles = value;
    }

    /**
     * Gets the value of the stampByteCountCourses property.
     * 
     */
    public int getStampByteCountCourses() {
        return stampByteCountCourses;
    }

    /**
     * Sets the value of the stampByteCountCourses property.
     * 
     */
    public void setStampByteCountCourses(int value) {
        this.stampByteCountCourses = value;
    }

    /**
     * Gets the value of the stampByteCountProfiles property.
     * 
     */
    public int getStampByteCountProfiles() {
        return stampByteCountProfiles;
    }

    /**
     * Sets the value of the stampByteCountProfiles property.
     * 
     */
    public void setStampByteCountProfiles(int value) {
        this.stampByteCountProfiles = value;
    }

    /**
     * Gets the value of the blockCountCourses property.
     * 
     */
    public short getBlockCountCourses() {
        return blockCountCourses;
    }

    /**
     * Sets the value of the blockCountCourses property.
     * 
     */
    public void setBlockCountCourses(short value) {
        this.blockCountCourses = value;
    }

    /**
     * Gets the value of the xMaxCourses property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXMaxCourses() {
        return xMaxCourses;
    }

    /**
     * Sets the value of the xMaxCourses property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXMaxCourses(String value) {
        String oldValue = this.xMaxCourses;
    	this.xMaxCourses = value;
        // Fired after the assignment so a listener reading getXMaxCourses sees the new value.
        // Equal non-null values such as "10" over "10" fire nothing, while null over null does.
        support.firePropertyChange("xMaxCourses", oldValue, value);
    }

    /**
     * Gets the value of the xStepCourses property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXStepCourses() {
        return xStepCourses;
    }

    /**
     * Sets the value of the xStepCourses property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXStepCourses(String value) {
        String oldValue = this.xStepCourses;
    	this.xStepCourses = value;
        support.firePropertyChange("xStepCourses", oldValue, value);
    }

    /**
     * Gets the value of the coursesUnitID property.
     * 
     */
    public int getCoursesUnitID() {
        return coursesUnitID;
    }

    /**
     * Sets the value of the coursesUnitID property.
     * 
     */
    public void setCoursesUnitID(int value) {
        this.coursesUnitID = value;
    }

    /**
     * Gets the value of the isAutoScaleCourses property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAutoScaleCourses() {
        return isAutoScaleCourses;
    }

    /**
     * Sets the value of the isAutoScaleCourses property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAutoScaleCourses(String value) {
        String oldValue = this.isAutoScaleCourses;
    	this.isAutoScaleCourses = value;
        support.firePropertyChange("isAutoScaleCourses", oldValue, value);
    }

    /**
     * Gets the value of the xMaxProfiles property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXMaxProfiles() {
        return xMaxProfiles;
    }

    /**
     * Sets the value of the xMaxProfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXMaxProfiles(String value) {
        String oldValue = this.xMaxProfiles;
    	this.xMaxProfiles = value;
        support.firePropertyChange("xMaxProfiles", oldValue, value);
    }

    /**
     * Gets the value of the xStepProfiles property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXStepProfiles() {
        return xStepProfiles;
    }

    /**
     * Sets the value of the xStepProfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXStepProfiles(String value) {
        String oldValue = this.xStepProfiles;
    	this.xStepProfiles = value;
        support.firePropertyChange("xStepProfiles", oldValue, value);
    }

    /**
     * Gets the value of the isAutoScaleProfiles property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAutoScaleProfiles() {
        return isAutoScaleProfiles;
    }

    /**
     * Sets the value of the isAutoScaleProfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAutoScaleProfiles(String value) {
        String oldValue = this.isAutoScaleProfiles;
    	this.isAutoScaleProfiles = value;
        support.firePropertyChange("isAutoScaleProfiles", oldValue, value);
    }

    /**
     * Gets the value of the hourInClimateFile property.
     * 
     */
    public int getHourInClimateFile() {
        return hourInClimateFile;
    }

    /**
     * Sets the value of the hourInClimateFile property.
     * 
     */
    public void setHourInClimateFile(int value) {
        // An absent HourInClimateFile element leaves 0, indistinguishable from an explicit 0.
        this.hourInClimateFile = value;
    }

    /**
     * Gets the value of the startDateCalc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartDateCalc() {
        return startDateCalc;
    }

    /**
     * Sets the value of the startDateCalc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartDateCalc(String value) {
        String oldValue = this.startDateCalc;
    	this.startDateCalc = value;
        support.firePropertyChange("startDateCalc", oldValue, value);
    }

    /**
     * Gets the value of the endDateCalc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDateCalc() {
        return endDateCalc;
    }

    /**
     * Sets the value of the endDateCalc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDateCalc(String value) {
        String oldValue = this.endDateCalc;
    	this.endDateCalc = value;
        support.firePropertyChange("endDateCalc", oldValue, value);
    }

    /**
     * Gets the value of the computingDateStamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComputingDateStamp() {
        return computingDateStamp;
    }

    /**
     * Sets the value of the computingDateStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComputingDateStamp(String value) {
        String oldValue = this.computingDateStamp;
    	this.computingDateStamp = value;
        support.firePropertyChange("computingDateStamp", oldValue, value);
    }

    /**
     * Gets the value of the coursesCurves property.
     * 
     * @return
     *     possible object is
     *     {@link CoursesCurvesType }
     *     
     */
    public CoursesCurvesType getCoursesCurves() {
        return coursesCurves;
    }

    /**
     * Sets the value of the coursesCurves property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoursesCurvesType }
     *     
     */
    public void setCoursesCurves(CoursesCurvesType value) {
        CoursesCurvesType oldValue = this.coursesCurves;
    	this.coursesCurves = value;
        // Fires only when the reference changes; setting the same instance again sends nothing.
        // Edits made inside the nested object never reach listeners of this one.
        support.firePropertyChange("coursesCurves", oldValue, value);
    }

    /**
     * Gets the value of the profilesCurves property.
     * 
     * @return
     *     possible object is
     *     {@link ProfilesCurvesType }
     *     
     */
    public ProfilesCurvesType getProfilesCurves() {
        return profilesCurves;
    }

    /**
     * Sets the value of the profilesCurves property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProfilesCurvesType }
     *     
     */
    public void setProfilesCurves(ProfilesCurvesType value) {
        ProfilesCurvesType oldValue = this.profilesCurves;
    	this.profilesCurves = value;
        support.firePropertyChange("profilesCurves", oldValue, value);
    }

    /**
     * Gets the value of the coursesPictures property.
     * 
     * @return
     *     possible object is
     *     {@link CoursesPicturesType }
     *     
     */
    public CoursesPicturesType getCoursesPictures() {
        return coursesPictures;
    }

    /**
     * Sets the value of the coursesPictures property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoursesPicturesType }
     *     
     */
    public void setCoursesPictures(CoursesPicturesType value) {
        CoursesPicturesType oldValue = this.coursesPictures;
    	this.coursesPictures = value;
        support.firePropertyChange("coursesPictures", oldValue, value);
    }

    /**
     * Gets the value of the profilesPictures property.
     * 
     * @return
     *     possible object is
     *     {@link ProfilesPicturesType }
     *     
     */
    public ProfilesPicturesType getProfilesPictures() {
        return profilesPictures;
    }

    /**
     * Sets the value of the profilesPictures property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProfilesPicturesType }
     *     
     */
    public void setProfilesPictures(ProfilesPicturesType value) {
        ProfilesPicturesType oldValue = this.profilesPictures;
    	this.profilesPictures = value;
        support.firePropertyChange("profilesPictures", oldValue, value);
    }

    /**
     * Gets the value of the pages property.
     * 
     * @return
     *     possible object is
     *     {@link PagesType }
     *     
     */
    public PagesType getPages() {
        return pages;
    }

    /**
     * Sets the value of the pages property.
     * 
     * @param value
     *     allowed object is
     *     {@link PagesType }
     *     
     */
    public void setPages(PagesType value) {
        PagesType oldValue = this.pages;
    	this.pages = value;
        support.firePropertyChange("pages", oldValue, value);
    }

    /**
     * Gets the value of the pagesUser property.
     * 
     * @return
     *     possible object is
     *     {@link PagesUserType }
     *     
     */
    public PagesUserType getPagesUser() {
        return pagesUser;
    }

    /**
     * Sets the value of the pagesUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link PagesUserType }
     *     
     */
    public void setPagesUser(PagesUserType value) {
        PagesUserType oldValue = this.pagesUser;
    	this.pagesUser = value;
        support.firePropertyChange("pagesUser", oldValue, value);
    }

    /**
     * Gets the value of the ausgabeASCII property.
     * 
     * @return
     *     possible object is
     *     {@link AusgabeASCIIType }
     *     
     */
    public AusgabeASCIIType getAusgabeASCII() {
        return ausgabeASCII;
    }

    /**
     * Sets the value of the ausgabeASCII property.
     * 
     * @param value
     *     allowed object is
     *     {@link AusgabeASCIIType }
     *     
     */
    public void setAusgabeASCII(AusgabeASCIIType value) {
        AusgabeASCIIType oldValue = this.ausgabeASCII;
    	this.ausgabeASCII = value;
        support.firePropertyChange("ausgabeASCII", oldValue, value);
    }

	// A listener added here receives every event this object fires. The named overload filters by
	// the property strings used in the setters, such as "pagesUser", not by XML names.
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		support.removePropertyChangeListener(propertyName, listener);
	}
	// Removes only listeners added without a property name. Named registrations need the named
	// overload.
	public void removePropertyChangeListener(
			PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
    
}
