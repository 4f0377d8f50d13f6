package de.syvalio.types.wufi1d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import wufi.wufi1d.WUFI1DProject;

/**
 * WUFI 1D project XML and WUFI-Bio project files.
 */
public class ProjectFilesTest {

    private static final String WUFI1D = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<WUFI1D><VersionID>0</VersionID>"
        + "<Characteristics><ProjectName>Test project</ProjectName></Characteristics>"
        + "<Cases><Case><Name>Wall A</Name>"
        + "<Component><Name>Timber frame wall</Name><Description>inner surface</Description></Component>"
        + "<ControlParams><TimeProfiles Count=\"1\"><TimeProfile Index=\"0\"><Date>2010-10-01 00:00:00</Date>"
        + "</TimeProfile></TimeProfiles></ControlParams></Case>"
        + "<Case><Name>Wall B</Name><Component><Name>Roof</Name></Component></Case></Cases></WUFI1D>";

    @Test
    public void wufi1dProjectGivesItsNameAndCases() {
        WUFI1DType project = new WUFI1DProject().load(
            new ByteArrayInputStream(WUFI1D.getBytes(StandardCharsets.UTF_8)));
        assertEquals("Test project", project.getCharacteristics().getProjectName());
        assertEquals(2, project.getCases().getCase().size());
        CaseType wallA = project.getCases().getCase().get(0);
        assertEquals("Wall A", wallA.getName());
        assertEquals("Timber frame wall", wallA.getComponent().getName());
        assertEquals("2010-10-01 00:00:00",
            wallA.getControlParams().getTimeProfiles().getTimeProfile().get(0).getDate());
        // what the file does not give is not set: the case takes the options' defaults
        assertNull(wallA.getInitialPhi());
        assertNull(wallA.getSubstrateClass());
        assertEquals(Color.white, wallA.getColor());
        // another root is no WUFI 1D project
        assertNull(new WUFI1DProject().load(new ByteArrayInputStream("<WUFIBio/>".getBytes())));
    }

    @Test
    public void wufiBioProjectKeepsEveryFieldOnSaveAndReload() throws Exception {
        ObjectFactory of = new ObjectFactory();
        WUFIBioProjectType project = of.createWUFIBioProjectType();
        CharacteristicsType ch = of.createCharacteristicsType();
        String[] values = {"P1", "42", "Client", "Contact", "12345 Town", "Street 1",
            "0123", "0456", "a@b.example", "Editor", "2010-01-01 00:00:00", "Remarks"};
        ch.setProjectName(values[0]);
        ch.setProjectNumber(values[1]);
        ch.setCustomer(values[2]);
        ch.setContactPerson(values[3]);
        ch.setAreaCode(values[4]);
        ch.setStreet(values[5]);
        ch.setPhone(values[6]);
        ch.setFax(values[7]);
        ch.setEMail(values[8]);
        ch.setEditor(values[9]);
        ch.setDateOfProject(values[10]);
        ch.setRemarks(values[11]);
        project.setCharacteristics(ch);
        project.setCases(of.createCasesType());
        CaseType c = of.createCaseType();
        c.setName("#1");
        c.setComment("comment");
        c.setInitialPhi(0.8);
        c.setColor(new Color(0, 128, 128));
        c.setSubstrateClass(3);
        c.setDataFile("climate.txt");
        c.setIndex(4);
        c.setIsActive("true");
        c.setStartDate("2010-10-01 00:00:00");
        c.setStartDateEditable(true);
        c.setData(of.createDataType());
        for (int i = 0; i < 2; i++) {
            ItemType it = of.createItemType();
            it.setTime(i);
            it.setTe(20 - i);
            it.setRh(i == 0 ? 0.8f : 0.9f);
            c.getData().getItem().add(it);
        }
        project.getCases().getCase().add(c);

        JAXBContext context = JAXBContext.newInstance(WUFIBioProjectType.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(project, xml);
        WUFIBioProjectType back = (WUFIBioProjectType) context.createUnmarshaller()
            .unmarshal(new StringReader(xml.toString()));

        CharacteristicsType b = back.getCharacteristics();
        String[] read = {b.getProjectName(), b.getProjectNumber(), b.getCustomer(),
            b.getContactPerson(), b.getAreaCode(), b.getStreet(), b.getPhone(), b.getFax(),
            b.getEMail(), b.getEditor(), b.getDateOfProject(), b.getRemarks()};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], read[i]);
        }
        CaseType r = back.getCases().getCase().get(0);
        assertEquals("#1", r.getName());
        assertEquals("comment", r.getComment());
        assertEquals(0.8, r.getInitialPhi(), 0);
        assertEquals(new Color(0, 128, 128), r.getColor());
        assertEquals(3, r.getSubstrateClass().intValue());
        assertEquals("climate.txt", r.getDataFile());
        assertEquals(4, r.getIndex().intValue());
        assertEquals("true", r.getIsActive());
        assertEquals("2010-10-01 00:00:00", r.getStartDate());
        assertTrue(r.isStartDateEditable());
        assertEquals(2, r.getData().getItem().size());
        ItemType second = r.getData().getItem().get(1);
        assertEquals(1f, second.getTime(), 0);
        assertEquals(19f, second.getTe(), 0);
        assertEquals(0.9f, second.getRh(), 0);
        assertFalse(xml.toString().contains("<Color/>"));
    }
}
