/*
 * Owns the cases of one project and the tree that shows them. addCase builds, for each case, a
 * WUFIBioData and its spore, climate, case and results dialogs, wires them together through
 * listeners, cross-links the case with all existing cases and adds a tree node. Removal goes
 * through deleteData, which detaches a case, while the callers drop it from data and from the
 * other cases. As a tree selection listener it tracks the active case and hands the selected
 * dialog to CaseSelectionListeners. The index of the active node under the tree root is used as
 * the index into data, so both must stay in the same order.
 */
package wufi.wufibio;

import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.types.wufi1d.CharacteristicsType;
import de.syvalio.types.wufi1d.ControlParamsType;
import de.syvalio.types.wufi1d.ObjectFactory;
import de.syvalio.types.wufi1d.TimeProfileType;
import de.syvalio.types.wufi1d.TimeProfilesType;

import java.awt.Color;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang.StringUtils;

import wufi.util.Formats;
import wufi.util.IniFile;
import wufi.util.help.JavaHelp;
import wufi.wufibio.gui.CaseDialog;
import wufi.wufibio.gui.ClimateDialog;
import wufi.wufibio.gui.ITranslator;
import wufi.wufibio.gui.ProjectDialog;
import wufi.wufibio.gui.ResultsPane;
import wufi.wufibio.gui.SporeDialog;
import wufi.wufibio.gui.listener.CaseSelectionListener;
import wufi.wufibio.gui.model.CaseTreeNode;
import wufi.wufibio.gui.model.CasesTreeModel;
import wufi.wufibio.gui.util.DateUtil;

public class WUFIBioProject implements TreeSelectionListener {

	/**
	 * Cases in the same order as the case nodes under the tree root.
	 */
	private List<WUFIBioData> data = new ArrayList<WUFIBioData>() ;

    private IniFile ini;

    private CasesTreeModel treeModel ;

    private ITranslator t ;

    /**
     * Notified by fireContentChanged with the container to display.
     */
    List<CaseSelectionListener> listeners = new ArrayList<CaseSelectionListener>();

    private ColorList availableColors = new ColorList();

    /**
     * Case node of the last selection, set by valueChanged and used by deleteActiveCase.
     */
    private DefaultMutableTreeNode activeCaseNode;

    private ProjectDialog pd;

    public static ObjectFactory OBJECTFACTORY = new ObjectFactory();
    /**
     * Next number for "#n" default case names; it is static, so it is shared by all projects and
     * reset to 1 by setCaseType and by removeEmptyCases.
     */
    public static int CASE_ID_TO_DISPLAY=1;

    private CharacteristicsType charateristics;

    public WUFIBioProject( ITranslator t, IniFile ini)
	{

        this.ini = ini;
        this.t = t;
        this.pd = new ProjectDialog(t);
        JavaHelp.enableHelp(pd, "panel.project") ;
        JavaHelp.enableHelp(pd.getContentPane(), "panel.project") ;
        // The tree model receives the project dialog's content pane along with the translator.
        treeModel = new CasesTreeModel( t, pd.getContentPane()) ;
	}

    public void addCaseSelectionListener(CaseSelectionListener listener)
    {
        listeners.add(listener);
    }

    public void removeCaseSelectionListener(CaseSelectionListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Calls the listeners on the caller's thread, which is a newly started thread when called from
     * valueChanged.
     */
    private void fireContentChanged(Container newContent)
    {
        for (final CaseSelectionListener listener : listeners) {
            listener.contentChanged(newContent);
        }
    }

    /**
     * Builds a case with one time profile dated at the initial date and names it from the counter,
     * so a counter of 3 yields "#3" and leaves 4; no surface name is passed.
     */
    public WUFIBioData createNewCase()
    {
        final CaseType ct = OBJECTFACTORY.createCaseType();
        final ControlParamsType cpt = OBJECTFACTORY.createControlParamsType();

        ct.setControlParams(cpt);
        final TimeProfilesType tpts = OBJECTFACTORY.createTimeProfilesType();
        cpt.setTimeProfiles(tpts);
        final TimeProfileType tpt = OBJECTFACTORY.createTimeProfileType();
        tpt.setDate(Formats.getDateFormat().format(DateUtil.getInitialDate()));
        tpts.getTimeProfile().add(tpt);

        ct.setName("#" + CASE_ID_TO_DISPLAY++);

        return addCase(ct, null);
    }

    /**
     * Climate data flows from the climate dialog to both the case and the results pane; spore and
     * update events from the case also reach the results pane.
     */
    public WUFIBioData addCase(CaseType caseType, String[] surfaceName) {
        final WUFIBioData d = new CoreData_WUFIBio( this.ini ) ;

        d.setCaseType(caseType);

        // generiere alle Panels
        //
		// seeding dialog
		final SporeDialog sd = new SporeDialog( t, d ) ;
        d.addObserver(sd);
        JavaHelp.enableHelp(sd.getContentPane(), "panel.input") ;

        Date startDate;
        try
        {
            // Any failure reading the first time profile's date, such as a missing profile or a
            // bad format, falls back to the initial date.
            startDate = Formats.getDateFormat().parse(caseType
                                                               .getControlParams().getTimeProfiles()
                                                               .getTimeProfile().get(0).getDate());
        }
        catch (Exception ex)
        {
            startDate = DateUtil.getInitialDate();
        }

        final ClimateDialog clid = new ClimateDialog(t, surfaceName);
        JavaHelp.enableHelp(clid, "panel.climate") ;
        JavaHelp.enableHelp(clid.getContentPane(), "panel.climate") ;
        clid.addDataListener(d) ;
        d.addObserver(clid);

        Color seriesColor = caseType.getColor();
        // White means no color has been chosen, so the next color in the rotation is taken; any
        // other color is moved to the end of the rotation so it is reused as late as possible.
        if (seriesColor.equals(Color.white)) {
            seriesColor = availableColors.next();
        } else {
            availableColors.useColor(seriesColor);
        }
        d.setColor(seriesColor);
        final ResultsPane rp = new ResultsPane(t, caseType.getName(), startDate.getTime(), seriesColor);
        clid.addDataListener(rp);
        d.addSporeDataListener(rp);
        d.addUpdateListener(rp);
		d.setDataset(rp.getDatasetGrowth(), rp.getDatasetIndex());
        final CaseDialog cd = new CaseDialog( t, caseType) ;
        JavaHelp.enableHelp(cd, "panel.case") ;
        JavaHelp.enableHelp(cd.getContentPane(), "panel.case") ;
        cd.addPropertyChangeListener( rp ) ;
        sd.addObserver(rp);

        // Links are made before d is added to data, so d is never linked to itself.
        for (WUFIBioData bd : data) {
            bd.addData(d);
            d.addData(bd);
        }

        this.data.add( d ) ;
        JavaHelp.enableHelp(rp, "panel.results") ;
        JavaHelp.enableHelp(rp.getContentPane(), "panel.results") ;

        DefaultMutableTreeNode node = treeModel.addCase(cd.getContentPane(), seriesColor, sd.getContentPane(), clid.getContentPane(), rp.getContentPane());
        d.setTreeNode(node);
        // Keeps the tree node's name and icon in step with edits in the case dialog.
        cd.addPropertyChangeListener(new NodePropertyChangeListener(node, treeModel));

        clid.setDate(startDate, caseType.isStartDateEditable());
        clid.setSourceFile(caseType.getDataFile());

        return d;
    }

    public CasesTreeModel getTreeModel() {
        return treeModel;
    }

    public void setCharacteristicsType(CharacteristicsType characteristicsType) {
        this.charateristics = characteristicsType;
        pd.setData(characteristicsType);
    }

    public CharacteristicsType getCharateristics()
    {
        return charateristics;
    }

    /**
     * Detaches the case and removes its node and the node's children from the tree, but leaves d
     * in data and in the other cases' links; callers remove it from those.
     */
    protected void deleteData(WUFIBioData d) {
        d.abortCalculation();
        d.deleteObservers();
        d.removeUpdateListeners();
        d.removeSporeDataListeners();
        d.removeAllData();
        final MutableTreeNode node = d.getTreeNode();
        if (node != null) {
            treeModel.removeNodeFromParent(node);
            for (int i = node.getChildCount()-1; i >=0 ; i--) {
                node.remove(i);
            }
        }
        d.setTreeNode(null);
    }

    /**
     * Replaces all cases; unnamed cases get "#n" names from the counter restarted at 1. The
     * component name and description are passed as surface names, and the returned list is the
     * live data list.
     */
    public List<WUFIBioData> setCaseType(List<CaseType> caseTypeList)
    {

        for (int i = this.data.size()-1; i >= 0; i--) {
            final WUFIBioData d = this.data.get(i);
            deleteData(d);
        }
        this.data.clear();
        treeModel.removeAllCases();
        CASE_ID_TO_DISPLAY = 1;

        for (final CaseType ct : caseTypeList) {
            String caseName = ct.getName();
            if (StringUtils.isEmpty(caseName))
            {
                caseName = "#" + CASE_ID_TO_DISPLAY++;
                ct.setName(caseName);
            }
            addCase(ct, new String[]{ct.getComponent().getName(), ct.getComponent().getDescription()});
        }
        treeModel.reload();
        return  this.data;
    }



    /**
     * A selected node with more than one child counts as a case node; otherwise its parent is
     * taken, so selecting a case's climate leaf makes that case active. The root leaves the active
     * case unchanged.
     */
    public void valueChanged(TreeSelectionEvent e) {
        final Object src = e.getSource();
        if (src instanceof JTree)
        {
            final JTree tree = (JTree) src;
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            if (node == null) return;

            if (!node.isRoot())
            {
                if (node.getChildCount()> 1)
                {
                    activeCaseNode = node;
                }
                else
                {
                    activeCaseNode = (DefaultMutableTreeNode) node.getParent();
                }
            }

            Object nodeInfo = node.getUserObject();
            if (nodeInfo instanceof CaseTreeNode) {
                CaseTreeNode ctn = (CaseTreeNode) nodeInfo;
                final Container c = ctn.getDialog();
                if ( c != null)
                {
                    // The content change is announced on a new thread, not on the event dispatch
                    // thread.
                    new Thread(new Runnable() {
                        public void run() {
                            WUFIBioProject.this.fireContentChanged(c);
                        }
                    })
                            .start();
                }
                else
                {
                    // no dialog of its own: select the first child, or the parent if the first child was left
                    DefaultMutableTreeNode firstChild = (DefaultMutableTreeNode) node.getFirstChild();
                    // A node without a dialog forwards the selection: if the previous lead
                    // selection was its first child, the parent is selected; otherwise the first
                    // child is. Nothing happens when there was no previous lead selection.
                    if (firstChild == null) return;
                    TreePath leadPath = e.getOldLeadSelectionPath();
                    if (leadPath == null) return;
                    if (firstChild.equals(leadPath.getLastPathComponent())) {
                        node = (DefaultMutableTreeNode) node.getParent();
                    } else
                        node = firstChild;
                    if (node == null) return;

                    TreePath treePath = new TreePath(node.getPath());
                    tree.setSelectionPath(treePath);
                }
            }
        }
    }

    /**
     * Removes every case that has no climate assigned, walking backwards so index positions stay
     * valid. Colors and the name counter reset only when exactly one case was removed and none are
     * left, for example a single new case without climate.
     */
    public void removeEmptyCases(boolean reload) {
        int count=0;
        for (int i = this.data.size()-1; i >= 0; i--) {
            final WUFIBioData d = this.data.get(i);
            if (!d.isClimateAssigned()) {
                deleteData(d);
                this.data.remove(d);
                for (WUFIBioData dd : this.data) {
                    dd.removeData(d);
                }
                count++;
            }
        }
        if (count==1 && this.data.isEmpty()) {
            availableColors.reset();
            CASE_ID_TO_DISPLAY=1;
        }
        if (reload)
            treeModel.reload();

    }

    public void abortCalculation()
    {
        for (final WUFIBioData d : this.data) {
            d.abortCalculation();
        }
    }

    /**
     * Maps the active node to its index among the root's children and deletes the case at that
     * index in data.
     */
    public void deleteActiveCase() {
        if (activeCaseNode == null)
            return;
        int index = ((TreeNode)treeModel.getRoot()).getIndex(activeCaseNode);
        if (index < 0)
            return;
        WUFIBioData d = this.data.get(index);
        deleteData(d);
        // remove the case from the other cases
        this.data.remove(d);
        for (WUFIBioData dd : this.data) {
            dd.removeData(d);
        }
        // reload tree
        treeModel.reload();
    }

    public List<WUFIBioData> getData() {
        return data;
    }

    /**
     * Unlike setCaseType, this keeps the name counter and the color rotation as they are.
     */
    public void deleteAllCases() {
        for (int i = this.data.size()-1; i >= 0; i--) {
            WUFIBioData d = this.data.get(i);
            deleteData(d);
        }
        this.data.clear();

        this.treeModel.removeAllCases();
    }

    /**
     * Rotation over 14 fixed colors used as series colors.
     */
    private static class ColorList
    {

        private static final Color[] COLORS = {Color.blue, Color.green, Color.cyan, Color.red, new Color(0, 0, 128), Color.yellow, new Color(0, 128, 0), new Color(166, 202, 240), Color.magenta, new Color(128, 0, 0), new Color(192, 220, 192), new Color(128, 128, 0), new Color(128, 0, 128), new Color(0, 128, 128)};

        private LinkedList<Color> colorList = new LinkedList<Color>(Arrays.asList(COLORS));

        public ColorList() {
        }

        /**
         * Moves the head color to the tail, so calls yield blue, green, cyan and so on, repeating
         * after 14 calls.
         */
        public Color next() {
            // remove first, and append at the end
            final Color c = colorList.removeFirst();
            colorList.addLast(c);
            return c;
        }

        /**
         * Moves a color already in the rotation to the tail and returns true; a color not in the
         * rotation leaves it unchanged and returns false.
         */
        public boolean useColor(Color color) {
            final boolean used = colorList.remove(color);
            if (used)
                colorList.addLast(color);
            return used;
        }

        /**
         * Restores the original order, so the next call to next returns blue again.
         */
        public void reset() {
            colorList = new LinkedList<Color>(Arrays.asList(COLORS));
        }
    }


    /**
     * Holds the node and model only weakly, so this listener, registered on the case dialog, does
     * not keep them reachable.
     */
    private static class NodePropertyChangeListener implements PropertyChangeListener {

        private WeakReference<DefaultMutableTreeNode> node;

        private WeakReference<CasesTreeModel> treeModel;

        public NodePropertyChangeListener(DefaultMutableTreeNode node, CasesTreeModel treeModel)
        {
            this.node = new WeakReference<DefaultMutableTreeNode>(node);
            this.treeModel = new WeakReference<CasesTreeModel>(treeModel);
        }

        /**
         * This method gets called when a bound property is changed.
         *
         * @param evt A PropertyChangeEvent object describing the event source
         *            and the property that has changed.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            // A String "caseName" renames the node and a Color "color" updates its icon through
            // the model; whenever the model still exists, the node is reloaded after any property
            // change.
            final DefaultMutableTreeNode treeNode = node.get();
            if ( treeNode != null) {
                final Object o = treeNode.getUserObject();
                if (o instanceof CaseTreeNode) {
                    final CasesTreeModel casesTreeModel = treeModel.get();
                    final Object value = evt.getNewValue();
                    if (value instanceof String && "caseName".equals(evt.getPropertyName()))
                        ((CaseTreeNode) o).setName((String) value);
                    else if (value instanceof Color && "color".equals(evt.getPropertyName()))
                        if (casesTreeModel != null) {
                            final ImageIcon icon = casesTreeModel.getIcon((Color) value);
                            ((CaseTreeNode) o).setIcon(icon);
                        }
                    if (casesTreeModel != null)
                        casesTreeModel.reload(treeNode);
                }
            }
        }


    }
}
