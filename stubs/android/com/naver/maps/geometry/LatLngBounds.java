// Stand-in for the map SDK (com.naver.maps, not served by any registry): a latitude/longitude box.
package com.naver.maps.geometry;

import android.os.Parcel;
import android.os.Parcelable;

/** The box between a south-west and a north-east corner. */
public final class LatLngBounds implements Parcelable {
    public final LatLng southWest;
    public final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    /** The point brought into the box, each coordinate on its own. */
    public LatLng clamp(LatLng point) {
        double lat = Math.max(southWest.latitude, Math.min(northEast.latitude, point.latitude));
        double lng = Math.max(southWest.longitude, Math.min(northEast.longitude, point.longitude));
        return lat == point.latitude && lng == point.longitude ? point : new LatLng(lat, lng);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return southWest.equals(other.southWest) && northEast.equals(other.northEast);
    }

    @Override
    public int hashCode() {
        return southWest.hashCode() * 31 + northEast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        southWest.writeToParcel(dest, flags);
        northEast.writeToParcel(dest, flags);
    }

    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel in) {
            LatLng sw = LatLng.CREATOR.createFromParcel(in);
            LatLng ne = LatLng.CREATOR.createFromParcel(in);
            return new LatLngBounds(sw, ne);
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };
}
