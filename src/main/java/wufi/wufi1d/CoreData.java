package wufi.wufi1d;

import java.nio.DoubleBuffer;

/**
 * Datacontainer for WUFI 1D calculations
 */
public interface CoreData {
    // Geometry

    /** Cumulative array containing the locations of the nodes in meters. For example, for a grid containing the following points: 0.0, 0.03, 0.06, 0.09 it must contain the following values: 0.0, 0.03, 0.09, and 0.18 */
    double[] getX();

    /** Radial offset of the grid for cylinder/sphere geometry (in meters) (only for cylinder and sphere geometry) */
    double getR0();

    /** Node indices, specifying the boundary between material types (or the nodes where a material type value needs to be reset) */
    int[] getKs();

    /** Number of material types */
    int getNks();

    // Calculation control

    boolean getCalcTe();

    /**
     * This flag and the others in this group reach the kernel as 1 or 0, in the order declared
     * here.
     */
    boolean getCalcFi();

    boolean getCalcDw();

    boolean getHiac();

    boolean getConv();

    boolean getHiConv();

    boolean getUseHeatOfEvap();

    boolean getUseHeatOfFusion();

    boolean getUseATSC();

    /**
     * Passed on as is, together with getUseATSC.
     */
    int getATSCSteps();

    int getATSCStage();

    // Climate values

    /** Ambient barometric pressure (in Pascals) */
    double getPress();

    /** Heat transfer coefficient alfaW on exterior side (west side) (in Watts per meter squared Kelvin) */
    double getAlfaW();

    /** Water vapor equivalent diffusion thickness on exterior side (west side) (in meters) */
    double getSdW();

    double getRabsW();

    double getRemisW();

    double getRainW();

    /**
     * This flag and the other boolean surface flags reach the kernel as 1 or 0.
     */
    boolean getIsOutW();

    boolean getRadInclW();

    boolean getUseT4W();

    /** Heat transfer coeficient alfaE on interior side (east side) (in Watts per meter squared Kelvin) */
    double getAlfaE();

    /** Water vapor equivalent diffusion thickness on interior side (east side) (in meters) */
    double getSdE();

    double getRabsE();

    double getRemisE();

    double getRainE();

    boolean getIsOutE();

    boolean getRadInclE();

    boolean getUseT4E();

    /** Dry bulk density (in kilograms per meter cubed)  */
    double getRho(int index);

    /** Porosity (in kilograms of water per meter cubed of material) */
    double getPor(int index);

    /** Heat capacity (in Joules per kilogram Kelvin) */
    double getCap(int index);

    /**
     * index runs from 0 to getNks()-1; the kernel receives index+1.
     */
    boolean getNoFi(int index);

    /**
     * This and the table getters below return two rows of equal length: row 0 x values, row 1 y
     * values. An empty row 0 means the table is not given.
     */
    double[][] getMstg(int index);

    double[][] getMu(int index);

    double[][] getLamW(int index);

    double[][] getLamT(int index);

    double[][] getFKS(int index);

    double[][] getFKR(int index);

    double[][] getEnt(int index);

    void getBoundaryConditions(Core core, DoubleBuffer bc);
    
    /**
     * Core asks getSource for each index from 0 to this count minus 1.
     */
    int getNSources();
    
    /**
     * May return null; that index is then skipped.
     */
    SourceData getSource(int index);
}
