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
 * <p>
 * Java-Klasse für MeasuringDataType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="MeasuringDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CoursesFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProfilesFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BinFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DateStamp" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CoursesPosition" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ProfilePosition" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CoursesByteCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ProfilesByteCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CoursesRowCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ProfilesRowCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CoursesCurves" type="{}CoursesCurvesType"/>
 *         &lt;element name="ProfilesCurves" type="{}ProfilesCurvesType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeasuringDataType", propOrder = { "coursesFileName", "profilesFileName", "binFileName", "dateStamp", "coursesPosition", "profilePosition", "coursesByteCount",
		"profilesByteCount", "coursesRowCount", "profilesRowCount", "coursesCurves", "profilesCurves" })
public class MeasuringDataType implements Serializable
{

	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized objects unreadable.
	private static final long serialVersionUID = 1L;
	// The required flags describe the schema only. The string and curve fields start as null and
	// their setters accept null.
	@XmlElement(name = "CoursesFileName", required = true)
	protected String coursesFileName;
	@XmlElement(name = "ProfilesFileName", required = true)
	protected String profilesFileName;
	@XmlElement(name = "BinFileName", required = true)
	protected String binFileName;
	// DateStamp is kept as raw text, and nothing here parses or checks its format.
	@XmlElement(name = "DateStamp", required = true)
	protected String dateStamp;
	// The six position, byte count and row count fields are primitives, so a missing element reads
	// back as 0 and cannot be told apart from an explicit 0.
	@XmlElement(name = "CoursesPosition")
	protected int coursesPosition;
	// The XML element is named ProfilePosition, singular, while the neighbouring elements use
	// Profiles. Files must use this exact spelling to be read into this field.
	@XmlElement(name = "ProfilePosition")
	protected int profilePosition;
	@XmlElement(name = "CoursesByteCount")
	protected int coursesByteCount;
	@XmlElement(name = "ProfilesByteCount")
	protected int profilesByteCount;
	@XmlElement(name = "CoursesRowCount")
	protected int coursesRowCount;
	@XmlElement(name = "ProfilesRowCount")
	protected int profilesRowCount;
	@XmlElement(name = "CoursesCurves", required = true)
	protected CoursesCurvesType coursesCurves;
	@XmlElement(name = "ProfilesCurves", required = true)
	protected ProfilesCurvesType profilesCurves;

	// The support object is left out of the XML. Passing true makes listeners run on the Swing
	// event dispatch thread, queued there when a setter runs on another thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Ruft den Wert der coursesFileName-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCoursesFileName()
	{
		return coursesFileName;
	}

	/**
	 * Legt den Wert der coursesFileName-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setCoursesFileName(String value)
	{
		String oldValue = this.coursesFileName;
		this.coursesFileName = value;
		// No event is fired when the old and new names are equal and non-null, so setting the same
		// file name twice notifies listeners only once.
		support.firePropertyChange("coursesFileName", oldValue, this.coursesFileName);
	}

	/**
	 * Ruft den Wert der profilesFileName-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getProfilesFileName()
	{
		return profilesFileName;
	}

	/**
	 * Legt den Wert der profilesFileName-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setProfilesFileName(String value)
	{
		String oldValue = this.profilesFileName;
		this.profilesFileName = value;
		support.firePropertyChange("profilesFileName", oldValue, this.profilesFileName);
	}

	/**
	 * Ruft den Wert der binFileName-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBinFileName()
	{
		return binFileName;
	}

	/**
	 * Legt den Wert der binFileName-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBinFileName(String value)
	{
		String oldValue = this.binFileName;
		this.binFileName = value;
		support.firePropertyChange("binFileName", oldValue, this.binFileName);
	}

	/**
	 * Ruft den Wert der dateStamp-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDateStamp()
	{
		return dateStamp;
	}

	/**
	 * Legt den Wert der dateStamp-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setDateStamp(String value)
	{
		String oldValue = this.dateStamp;
		this.dateStamp = value;
		support.firePropertyChange("dateStamp", oldValue, this.dateStamp);
	}

	/**
	 * Ruft den Wert der coursesPosition-Eigenschaft ab.
	 *
	 */
	public int getCoursesPosition()
	{
		return coursesPosition;
	}

	/**
	 * Legt den Wert der coursesPosition-Eigenschaft fest.
	 *
	 */
	public void setCoursesPosition(int value)
	{
		// The int setters, from here through setProfilesRowCount, fire no property change event.
		// Listeners registered for those six names are never called.
		this.coursesPosition = value;
	}

	/**
	 * Ruft den Wert der profilePosition-Eigenschaft ab.
	 *
	 */
	public int getProfilePosition()
	{
		return profilePosition;
	}

	/**
	 * Legt den Wert der profilePosition-Eigenschaft fest.
	 *
	 */
	public void setProfilePosition(int value)
	{
		this.profilePosition = value;
	}

	/**
	 * Ruft den Wert der coursesByteCount-Eigenschaft ab.
	 *
	 */
	public int getCoursesByteCount()
	{
		return coursesByteCount;
	}

	/**
	 * Legt den Wert der coursesByteCount-Eigenschaft fest.
	 *
	 */
	public void setCoursesByteCount(int value)
	{
		this.coursesByteCount = value;
	}

	/**
	 * Ruft den Wert der profilesByteCount-Eigenschaft ab.
	 *
	 */
	public int getProfilesByteCount()
	{
		return profilesByteCount;
	}

	/**
	 * Legt den Wert der profilesByteCount-Eigenschaft fest.
	 *
	 */
	public void setProfilesByteCount(int value)
	{
		this.profilesByteCount = value;
	}

	/**
	 * Ruft den Wert der coursesRowCount-Eigenschaft ab.
	 *
	 */
	public int getCoursesRowCount()
	{
		return coursesRowCount;
	}

	/**
	 * Legt den Wert der coursesRowCount-Eigenschaft fest.
	 *
	 */
	public void setCoursesRowCount(int value)
	{
		this.coursesRowCount = value;
	}

	/**
	 * Ruft den Wert der profilesRowCount-Eigenschaft ab.
	 *
	 */
	public int getProfilesRowCount()
	{
		return profilesRowCount;
	}

	/**
	 * Legt den Wert der profilesRowCount-Eigenschaft fest.
	 *
	 */
	public void setProfilesRowCount(int value)
	{
		this.profilesRowCount = value;
	}

	/**
	 * Ruft den Wert der coursesCurves-Eigenschaft ab.
	 *
	 * @return possible object is {@link CoursesCurvesType }
	 *
	 */
	public CoursesCurvesType getCoursesCurves()
	{
		return coursesCurves;
	}

	/**
	 * Legt den Wert der coursesCurves-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link CoursesCurvesType }
	 *
	 */
	public void setCoursesCurves(CoursesCurvesType value)
	{
		CoursesCurvesType oldValue = this.coursesCurves;
		this.coursesCurves = value;
		// Listeners receive the previous curves object as the old value, and nothing is fired when
		// the two are equal by equals and non-null.
		support.firePropertyChange("coursesCurves", oldValue, this.coursesCurves);
	}

	/**
	 * Ruft den Wert der profilesCurves-Eigenschaft ab.
	 *
	 * @return possible object is {@link ProfilesCurvesType }
	 *
	 */
	public ProfilesCurvesType getProfilesCurves()
	{
		return profilesCurves;
	}

	/**
	 * Legt den Wert der profilesCurves-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link ProfilesCurvesType }
	 *
	 */
	public void setProfilesCurves(ProfilesCurvesType value)
	{
		ProfilesCurvesType oldValue = this.profilesCurves;
		this.profilesCurves = value;
		support.firePropertyChange("profilesCurves", oldValue, this.profilesCurves);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	// Only the four string properties and the two curve properties ever produce events for a named
	// listener.
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

}
