/*
 * Keeps indoor map state in step with the region the map reports. updateRegion picks a zone and
 * level in each new region. applySelection pushes that level's view to the native view and hides
 * the "indoorgnd" layer, and setSelectedLevel stores the choice and tells every registered
 * listener. setIndoorEnabled switches the native indoor mode and the layer together and, when
 * switching off, clears the region. pendingView carries the last level across a stretch with no
 * region so the next region can restore it, while focusedView, when set, wins over every other
 * choice.
 */
package app.map.ui;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;

import app.map.ui.indoor.IndoorSelection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IndoorController {

    public final NaverMap map;
    public final NativeMapView nativeView;
    /**
     * Each new selection, null included, is passed to these listeners in the order they were
     * added.
     */
    public final List<NaverMap.f_2> listeners = new CopyOnWriteArrayList<>();

    public boolean indoorEnabled;

    public IndoorRegion currentRegion;

    public IndoorSelection selectedLevel;

    // 리전이 사라질 때 보관했다가 다음 리전에서 복원할 뷰
    public IndoorView pendingView;

    /**
     * When non-null, a new region is matched against this view first, ahead of the current
     * selection and pendingView.
     */
    public IndoorView focusedView;

    public IndoorController(NaverMap map, NativeMapView nativeView) {
        this.map = map;
        this.nativeView = nativeView;
    }

    public void setIndoorEnabled(boolean enabled) {
        // Setting the same value twice does nothing, so the native view and layer are only touched
        // on a real change.
        if (indoorEnabled == enabled) {
            return;
        }
        indoorEnabled = enabled;
        if (enabled) {
            nativeView.B(true);
            map.r("indoorgnd", true);
        } else {
            nativeView.B(false);
            map.r("indoorgnd", false);
            // indoorEnabled is already false here, so updateRegion(null) drops the selection
            // without turning "indoorgnd" back on.
            updateRegion(null);
        }
    }

    public final void updateRegion(IndoorRegion region) {
        // A null region or one with no zones counts as leaving indoor space; with nothing selected
        // there is nothing to undo.
        if (region == null || region.a.length == 0) {
            if (selectedLevel != null) {
                if (indoorEnabled) {
                    map.r("indoorgnd", true);
                }
                nativeView.n(null);
                // Remembers the level being left so the next region can reopen it if that region
                // has the same zone and level ids.
                pendingView = selectedLevel.getLevel().b;
                currentRegion = null;
                setSelectedLevel(null);
            }
            return;
        }
        currentRegion = region;
        IndoorSelection selection;
        // Choices in order: focusedView, then the same level as before, then any view in the
        // previous level's c array, then pendingView, then a default. The second and third only
        // notify listeners; they neither call nativeView.n nor hide the layer as applySelection
        // does.
        if (focusedView != null && (selection = findSelection(region, focusedView)) != null) {
            applySelection(selection);
        } else if (selectedLevel != null
                && (selection = findSelection(region, selectedLevel.getLevel().b)) != null) {
            setSelectedLevel(selection);
        } else if (selectedLevel != null
                && (selection = findSelectionByPreviousZone(region)) != null) {
            setSelectedLevel(selection);
        } else if (pendingView != null && (selection = findSelection(region, pendingView)) != null) {
            applySelection(selection);
        } else {
            // Fallback: zone 0, with the level index taken from that zone's b field.
            applySelection(new IndoorSelection(region, 0, region.a[0].b));
        }
        // Cleared after any non-empty region, whether or not it was used.
        pendingView = null;
    }

    /**
     * Needs selectedLevel non-null; returns the first entry of that level's c array that
     * findSelection finds in the new region, or null.
     */
    private IndoorSelection findSelectionByPreviousZone(IndoorRegion region) {
        IndoorView[] prevLevels = selectedLevel.getLevel().c;
        int length = prevLevels.length;
        for (int i = 0; i < length; i++) {
            IndoorSelection selection = findSelection(region, prevLevels[i]);
            if (selection != null) {
                return selection;
            }
        }
        return null;
    }

    public final void applySelection(IndoorSelection selection) {
        nativeView.n(selection.getLevel().b);
        map.r("indoorgnd", false);
        setSelectedLevel(selection);
    }

    public final void setSelectedLevel(IndoorSelection selection) {
        selectedLevel = selection;
        List<NaverMap.f_2> currentListeners = listeners;
        int size = currentListeners.size();
        for (int i = 0; i < size; i++) {
            currentListeners.get(i).a(selection);
        }
    }

    /**
     * Matches by id, not by position: first the zone whose a equals the view's zoneId, then,
     * within that zone, the level whose view has the same levelId. If either search fails, the
     * index stays -1 and the method returns null. Example: zones [A, B], with B holding levels
     * [1F, 2F], and a view of B/2F give IndoorSelection(region, 1, 1).
     */
    public static IndoorSelection findSelection(IndoorRegion region, IndoorView indoorView) {
        String zoneId = indoorView.zoneId;
        int zoneIndex = -1;
        IndoorZone[] zones = region.a;
        int length = zones.length;
        for (int i = 0; i < length; i++) {
            if (zones[i].a.equals(zoneId)) {
                zoneIndex = i;
                break;
            }
        }
        if (zoneIndex < 0 || zoneIndex >= region.a.length) {
            return null;
        }
        IndoorLevel[] levels = region.a[zoneIndex].c;
        String levelId = indoorView.levelId;
        int levelIndex = -1;
        int length2 = levels.length;
        for (int i = 0; i < length2; i++) {
            if (levels[i].b.levelId.equals(levelId)) {
                levelIndex = i;
                break;
            }
        }
        if (levelIndex < 0 || levelIndex >= levels.length) {
            return null;
        }
        return new IndoorSelection(region, zoneIndex, levelIndex);
    }
}
