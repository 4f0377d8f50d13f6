/*
 * Top-level settings object for JAXB: three int ID elements, a program version string, and the
 * nested characteristics, options and cases objects, written in that order. The String and
 * nested-object setters fire bound property events through Swing change support, while the three
 * int setters only assign. JAXB sets the fields directly, so unmarshalling fires nothing.
 * Listeners attach either to every property or to one named property.
 */
package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WUFI1DType", propOrder = {
    "systemUnitID",
    "versionID",
    "fileVersionID",
    "progVersion",
    "characteristics",
    "options",
    "cases"
})
public class WUFI1DType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // These ints default to 0 when their elements are absent, with no separate null state.
    @XmlElement(name = "SystemUnitID")
    protected int systemUnitID;
    @XmlElement(name = "VersionID")
    protected int versionID;
    @XmlElement(name = "FileVersionID")
    protected int fileVersionID;
    // Required marks the element in a generated schema only; the setters still accept null.
    @XmlElement(name = "ProgVersion", required = true)
    protected String progVersion;
    @XmlElement(name = "Characteristics", required = true)
    protected CharacteristicsType characteristics;
    @XmlElement(name = "Options", required = true)
    protected OptionsType options;
    @XmlElement(name = "Cases", required = true)
    protected CasesType cases;
    
    // Excluded from the XML mapping, which with field access would otherwise include this field.
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public WUFI1DType(){
        // Events go to the Swing event dispatch thread; a setter called on another thread returns
        // before the listeners run.
        support = new SwingPropertyChangeSupport(this,true);
    }

    /**
     * @return the systemUnitID
     */
    public int getSystemUnitID() {
        return systemUnitID;
    }

    /**
     * @param value the systemUnitID to set
     */
    public void setSystemUnitID(int value) {
        // No event is fired for the int properties, so listeners never see changes to the three
        // IDs.
        this.systemUnitID = value;
    }

    /**
     * @return the versionID
     */
    public int getVersionID() {
        return versionID;
    }

    /**
     * @param value the versionID to set
     */
    public void setVersionID(int value) {
        this.versionID = value;
    }

    /**
     * @return the fileVersionID
     */
    public int getFileVersionID() {
        return fileVersionID;
    }

    /**
     * @param value the fileVersionID to set
     */
    public void setFileVersionID(int value) {
        this.fileVersionID = value;
    }

    /**
     * @return the progVersion
     */
    public String getProgVersion() {
        return progVersion;
    }

    /**
     * @param value the progVersion to set
     */
    public void setProgVersion(String value) {
        String oldValue = this.progVersion;
        this.progVersion = value;
        // An equal non-null version string fires no event, but null replacing null does fire.
        support.firePropertyChange("progVersion", oldValue, value);
    }

    /**
     * @return the characteristics
     */
    public CharacteristicsType getCharacteristics() {
        return characteristics;
    }

    /**
     * @param value the characteristics to set
     */
    public void setCharacteristics(CharacteristicsType value) {
        CharacteristicsType oldValue = this.characteristics;
        this.characteristics = value;
        // Only replacing the reference is reported. Changes made inside the CharacteristicsType
        // returned by the getter are not passed on to this object's listeners.
        support.firePropertyChange("characteristics", oldValue, value);
    }

    /**
     * @return the options
     */
    public OptionsType getOptions() {
        return options;
    }

    /**
     * @param value the options to set
     */
    public void setOptions(OptionsType value) {
        OptionsType oldValue = this.options;
        this.options = value;
        support.firePropertyChange("options", oldValue, value);
    }

    /**
     * @return the cases
     */
    public CasesType getCases() {
        return cases;
    }

    /**
     * @param value the cases to set
     */
    public void setCases(CasesType value) {
        CasesType oldValue = this.cases;
        this.cases = value;
        // The cases object is shared by reference, so edits through getCases bypass these events.
        support.firePropertyChange("cases", oldValue, value);
    }
    
    
    // Registers for every property change fired by this object.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            support.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            // Must be called with the same property name used when the listener was added.
            support.removePropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
       support.removePropertyChangeListener(listener);
    }
    
}
