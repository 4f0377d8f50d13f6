/*
 * Root element named WUFIBio for JAXB, holding a version ID, characteristics and cases. Unlike its
 * sibling types, it has no change support: the setters only assign and nothing is notified.
 */
package de.syvalio.types.wufi1d;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WUFI\u00b4BioProjectType", propOrder = {
    "versionID",
    "characteristics",
    "cases"
})
@XmlRootElement(name = "WUFIBio")
public class WUFIBioProjectType {

    @XmlElement(name = "VersionID")
    protected int versionID;
    @XmlElement(name = "Characteristics", required = true)
    protected CharacteristicsType characteristics;
    @XmlElement(name = "Cases", required = true)
    protected CasesType cases;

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
     * @return the characteristics
     */
    public CharacteristicsType getCharacteristics() {
        return characteristics;
    }

    /**
     * @param value the characteristics to set
     */
    public void setCharacteristics(CharacteristicsType value) {
        // Stores the reference as given; null is accepted.
        this.characteristics = value;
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
        this.cases = value;
    }
    
}
