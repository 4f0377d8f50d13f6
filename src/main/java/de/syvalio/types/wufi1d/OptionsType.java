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
 * Because of FIELD access, unmarshalling fills the fields directly, so loaded values fire no
 * events. The propOrder list sets the element order on output and must name every mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionsType", propOrder = {
    "askForClose",
    "askForDelete",
    "askForExit",
    "isCourseAndProfileSaved",
    "isFilmSaved",
    "unitsID",
    "askForProcessing",
    "outputOptions"
})
public class OptionsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The Ask* and Is* options are plain strings stored without any parsing. The required = true
    // flag only shapes a generated schema, so a missing element reads as null unless the
    // unmarshaller validates.
    @XmlElement(name = "AskForClose", required = true)
    protected String askForClose;
    @XmlElement(name = "AskForDelete", required = true)
    protected String askForDelete;
    @XmlElement(name = "AskForExit", required = true)
    protected String askForExit;
    @XmlElement(name = "IsCourseAndProfileSaved", required = true)
    protected String isCourseAndProfileSaved;
    @XmlElement(name = "IsFilmSaved", required = true)
    protected String isFilmSaved;
    // Primitive int, so an absent UnitsID element reads as 0.
    @XmlElement(name = "UnitsID")
    protected int unitsID;
    @XmlElement(name = "AskForProcessing", required = true)
    protected String askForProcessing;
    @XmlElement(name = "OutputOptions", required = true)
    protected OutputOptionsType outputOptions;

    // Listener support, excluded from XML. With the true flag, events are delivered on the Swing
    // event dispatch thread, so listeners triggered from other threads run later on that thread.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Ruft den Wert der askForClose-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAskForClose() {
        return askForClose;
    }

    /**
     * Legt den Wert der askForClose-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAskForClose(String value) {
        // No event fires when the old and new strings are equal and non-null. Setting null over
        // null still fires.
        String oldValue = this.askForClose;
        this.askForClose = value;
        this.support.firePropertyChange("askForClose", oldValue, value);

    }

    /**
     * Ruft den Wert der askForDelete-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAskForDelete() {
        return askForDelete;
    }

    /**
     * Legt den Wert der askForDelete-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAskForDelete(String value) {
        String oldValue = this.askForDelete;
        this.askForDelete = value;
        this.support.firePropertyChange("askForDelete", oldValue, value);

    }

    /**
     * Ruft den Wert der askForExit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAskForExit() {
        return askForExit;
    }

    /**
     * Legt den Wert der askForExit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAskForExit(String value) {
        String oldValue = this.askForExit;
        this.askForExit = value;
        this.support.firePropertyChange("askForExit", oldValue, value);

    }

    /**
     * Ruft den Wert der isCourseAndProfileSaved-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCourseAndProfileSaved() {
        return isCourseAndProfileSaved;
    }

    /**
     * Legt den Wert der isCourseAndProfileSaved-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCourseAndProfileSaved(String value) {
        String oldValue = this.isCourseAndProfileSaved;
        this.isCourseAndProfileSaved = value;
        this.support.firePropertyChange("isCourseAndProfileSaved", oldValue, value);

    }

    /**
     * Ruft den Wert der isFilmSaved-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsFilmSaved() {
        return isFilmSaved;
    }

    /**
     * Legt den Wert der isFilmSaved-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsFilmSaved(String value) {
        String oldValue = this.isFilmSaved;
        this.isFilmSaved = value;
        this.support.firePropertyChange("isFilmSaved", oldValue, value);
    }

    /**
     * Ruft den Wert der unitsID-Eigenschaft ab.
     * 
     */
    public int getUnitsID() {
        return unitsID;
    }

    /**
     * Legt den Wert der unitsID-Eigenschaft fest.
     * 
     */
    public void setUnitsID(int value) {
        // The int overload fires nothing when the value is unchanged.
        int oldValue = this.unitsID;
        this.unitsID = value;
        this.support.firePropertyChange("unitsID", oldValue, value);
    }

    /**
     * Ruft den Wert der askForProcessing-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAskForProcessing() {
        return askForProcessing;
    }

    /**
     * Legt den Wert der askForProcessing-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAskForProcessing(String value) {
        String oldValue = this.askForProcessing;
        this.askForProcessing = value;
        this.support.firePropertyChange("askForProcessing", oldValue, value);

    }

    /**
     * Ruft den Wert der outputOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link OutputOptionsType }
     *     
     */
    public OutputOptionsType getOutputOptions() {
        return outputOptions;
    }

    /**
     * Legt den Wert der outputOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputOptionsType }
     *     
     */
    public void setOutputOptions(OutputOptionsType value) {
        // Only replacement of the reference is reported. Changes made to the nested list of output
        // options produce no event here.
        OutputOptionsType oldValue = this.outputOptions;
        this.outputOptions = value;
        this.support.firePropertyChange("outputOptions", oldValue, value);

    }

    // Event property names are the Java field names such as "unitsID", not the XML names.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(propertyName, listener);
    }

    // Removal only matches a listener that was added under the same property name.
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(listener);
    }

}
