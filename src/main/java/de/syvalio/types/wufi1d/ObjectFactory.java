/*
 * Acts as the JAXB registry for this package: its create methods build empty instances of the
 * bound types, and its annotated methods wrap values in JAXBElement objects that pair each value
 * with an element name and, where a scope is given, the enclosing type that element is allowed in.
 * All four element names use the empty namespace.
 */
package de.syvalio.types.wufi1d;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _ItemsTypeItem_QNAME = new QName("", "Item");
    private static final QName _WUFI1D_QNAME = new QName("", "WUFI1D");
    /**
     * Shared by both Curve factory methods, so ProfilesCurvesType and CoursesCurvesType both write
     * their children as elements named Curve.
     */
    private static final QName _ProfilesCurvesTypeCurve_QNAME = new QName("", "Curve");
    private static final QName _MonitorPositionsTypeMonitorPosition_QNAME = new QName("", "MonitorPosition");

    /**
     * Must stay public with no arguments so JAXB can instantiate the registry through reflection.
     */
    public ObjectFactory() {
    }

    public ComponentType createComponentType() {
        return new ComponentType();
    }

    public CaseType createCaseType() {
        return new CaseType();
    }

    public ControlParamsType createControlParamsType() {
        return new ControlParamsType();
    }

    public DataType createDataType() {
        return new DataType();
    }

    public ItemType createItemType() {
        return new ItemType();
    }

    public CasesType createCasesType() {
        return new CasesType();
    }

    public CharacteristicsType createCharacteristicsType() {
        return new CharacteristicsType();
    }

    public TimeProfileType createTimeProfileType() {
        return new TimeProfileType();
    }

    public TimeProfilesType createTimeProfilesType() {
        return new TimeProfilesType();
    }

    public WUFIBioProjectType createWUFIBioProjectType() {
        return new WUFIBioProjectType();
    }

    @XmlElementDecl(namespace = "", name = "Item", scope = ItemsType.class)
    public JAXBElement<ItemType> createItemsTypeItem(ItemType value) {
        // Passing ItemsType.class as the scope means this Item declaration applies only to Item
        // children of ItemsType.
        return new JAXBElement<ItemType>(_ItemsTypeItem_QNAME, ItemType.class, ItemsType.class, value);
    }

    @XmlElementDecl(namespace = "", name = "WUFI1D")
    public JAXBElement<WUFI1DType> createWUFI1D(WUFI1DType value) {
        // The null scope makes WUFI1D a global element, so a WUFI1DType value wrapped here can be
        // marshalled as a document root.
        return new JAXBElement<WUFI1DType>(_WUFI1D_QNAME, WUFI1DType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "Curve", scope = ProfilesCurvesType.class)
    public JAXBElement<CurveType> createProfilesCurvesTypeCurve(CurveType value) {
        return new JAXBElement<CurveType>(_ProfilesCurvesTypeCurve_QNAME, CurveType.class, ProfilesCurvesType.class, value);
    }

    @XmlElementDecl(namespace = "", name = "MonitorPosition", scope = MonitorPositionsType.class)
    public JAXBElement<MonitorPositionType> createMonitorPositionsTypeMonitorPosition(MonitorPositionType value) {
        return new JAXBElement<MonitorPositionType>(_MonitorPositionsTypeMonitorPosition_QNAME, MonitorPositionType.class, MonitorPositionsType.class, value);
    }

    /**
     * The same local name as the Curve declaration above is allowed because the scope differs;
     * JAXB chooses between the two by the enclosing type.
     */
    @XmlElementDecl(namespace = "", name = "Curve", scope = CoursesCurvesType.class)
    public JAXBElement<CurveType> createCoursesCurvesTypeCurve(CurveType value) {
        return new JAXBElement<CurveType>(_ProfilesCurvesTypeCurve_QNAME, CurveType.class, CoursesCurvesType.class, value);
    }
}
