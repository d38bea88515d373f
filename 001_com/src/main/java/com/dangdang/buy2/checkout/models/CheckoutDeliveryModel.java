/*
 * Describes one shipping option of a checkout and the nested pieces it carries, each of which can
 * be flattened into an Android Parcel and rebuilt from one. Every Parcelable type here pairs a
 * Parcel constructor with a writeToParcel that handle the same fields in the same order, and its
 * CREATOR hands that constructor to the framework through a Creator class in this package. The
 * outer model writes ReserveDateLabels and ReserveDeliveryInfo lists, and each ReserveDeliveryInfo
 * writes its own ReserveTime list, so parceling walks down that tree. Each writeToParcel first
 * asks PatchProxy whether a Robust patch handles the call and, if it does, returns without writing
 * anything.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CheckoutDeliveryModel implements Parcelable {
    /**
     * The framework uses this to rebuild the model from a parcel; the creator delegates to the
     * Parcel constructor below.
     */
    public static final Parcelable.Creator<CheckoutDeliveryModel> CREATOR = new CheckoutDeliveryModelCreator();
    /**
     * PatchProxy consults this in writeToParcel to decide whether a patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is parceled through ColorFontPosition's own Parcelable code, not through the nested
     * DeliveryDate type.
     */
    public ColorFontPosition deliveryDate;
    public boolean isSelected;
    public PickUpCabinet pickUpCabinet;
    public String shipPageType;
    public String shipTypeFreight;
    public String shipTypeId;
    public String shipTypeName;
    public String shipTypeTips;
    public String orderSequenceId;
    public List<ReserveDateLabels> reserveDateLabelsList;
    /**
     * Only the fields written in writeToParcel survive a parcel round trip; any others come back
     * at their Java defaults.
     */
    public ArrayList<ReserveDeliveryInfo> reserveDeliveryInfoList;

    /**
     * Creates an empty model for callers that set the public fields directly.
     */
    public CheckoutDeliveryModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: six strings, a selection
     * byte, the date, then the two lists. Reordering either side shifts every later value into the
     * wrong field.
     */
    public CheckoutDeliveryModel(Parcel parcel) {
        this.shipTypeId = parcel.readString();
        this.shipTypeName = parcel.readString();
        this.shipTypeFreight = parcel.readString();
        this.shipTypeTips = parcel.readString();
        this.shipPageType = parcel.readString();
        this.orderSequenceId = parcel.readString();
        // A byte of 1 reads back as true; any other non-zero byte would also give true.
        this.isSelected = parcel.readByte() != 0;
        // The class loader lets the parcel find ColorFontPosition when it rebuilds the nested
        // object. A null that was written reads back as null.
        this.deliveryDate = (ColorFontPosition) parcel.readParcelable(ColorFontPosition.class.getClassLoader());
        // An empty list that was written comes back as an empty list, while a null list comes back
        // as null, so callers cannot assume these lists exist after unparceling.
        this.reserveDateLabelsList = parcel.createTypedArrayList(ReserveDateLabels.CREATOR);
        this.reserveDeliveryInfoList = parcel.createTypedArrayList(ReserveDeliveryInfo.CREATOR);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // If a loaded patch supports this method, the patch does the write and every line below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8745, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.shipTypeId);
        dest.writeString(this.shipTypeName);
        dest.writeString(this.shipTypeFreight);
        dest.writeString(this.shipTypeTips);
        dest.writeString(this.shipPageType);
        dest.writeString(this.orderSequenceId);
        // A boolean travels as one byte, 1 for true and 0 for false, which matches the != 0 test
        // on read.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.deliveryDate, flags);
        dest.writeTypedList(this.reserveDateLabelsList);
        dest.writeTypedList(this.reserveDeliveryInfoList);
    }

    /**
     * A selectable date label, parceled as labelId, then labelName, then isSelected.
     */
    public static class ReserveDateLabels implements Parcelable {
        public static final Parcelable.Creator<ReserveDateLabels> CREATOR = new CheckoutReserveDateLabelsCreator();
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isSelected;
        public int labelId;
        public String labelName;

        public ReserveDateLabels() {
        }

        /**
         * The order must mirror writeToParcel: the int id, the name string, then the selection
         * byte.
         */
        public ReserveDateLabels(Parcel parcel) {
            this.labelId = parcel.readInt();
            this.labelName = parcel.readString();
            this.isSelected = parcel.readByte() != 0;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8749, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeInt(this.labelId);
            dest.writeString(this.labelName);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * A delivery-date text with styled ranges over it. The outer deliveryDate field is not of this
     * type.
     */
    public static class DeliveryDate implements Parcelable {
        public static final Parcelable.Creator<DeliveryDate> CREATOR = new CheckoutDeliveryDateCreator();
        public static ChangeQuickRedirect changeQuickRedirect;
        public String deliveryDateDesc;
        /**
         * This starts as an empty list for objects built with the no-argument constructor. The
         * Parcel constructor replaces it with whatever was written, which is null if a null list
         * was written.
         */
        public List<ColorFontPosition.FontStyle> colorRangeList = new ArrayList<>();

        public DeliveryDate() {
        }

        /**
         * Reads the description first and then the style list, the same order writeToParcel uses.
         */
        public DeliveryDate(Parcel parcel) {
            this.deliveryDateDesc = parcel.readString();
            this.colorRangeList = parcel.createTypedArrayList(ColorFontPosition.FontStyle.CREATOR);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8747, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.deliveryDateDesc);
            dest.writeTypedList(this.colorRangeList);
        }
    }

    /**
     * Parameters for a pick-up point. Nothing here is written by the outer model's writeToParcel,
     * so this type is parceled only on its own.
     */
    public static class TakeAddressParams implements Parcelable {
        public static final Parcelable.Creator<TakeAddressParams> CREATOR = new CheckoutTakeAddressParamsCreator();
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pickUpName;
        public long townId;
        /**
         * A caller that sets nothing before parceling sends 0 for pickUpId and 0.0 for both
         * coordinates.
         */
        public long pickUpId = 0;
        public double pointX = 0.0d;
        public double pointY = 0.0d;

        public TakeAddressParams() {
        }

        /**
         * The read order is two longs (townId, pickUpId), then two doubles (pointX, pointY), then
         * the name string. Writes must follow the same sequence, or values land in the wrong
         * fields without any error being raised.
         */
        public TakeAddressParams(Parcel parcel) {
            this.townId = parcel.readLong();
            this.pickUpId = parcel.readLong();
            this.pointX = parcel.readDouble();
            this.pointY = parcel.readDouble();
            this.pickUpName = parcel.readString();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8755, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeLong(this.townId);
            dest.writeLong(this.pickUpId);
            dest.writeDouble(this.pointX);
            dest.writeDouble(this.pointY);
            dest.writeString(this.pickUpName);
        }
    }

    /**
     * One day of a reservation calendar, together with the time slots offered on that day.
     */
    public static class ReserveDeliveryInfo implements Parcelable {
        public static final Parcelable.Creator<ReserveDeliveryInfo> CREATOR = new CheckoutReserveDeliveryInfoCreator();
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isHoliday;
        public boolean isSelected;
        public String titleDate;
        public String week;
        /**
         * The same rule as colorRangeList applies: the list is empty by default but can become
         * null after a parcel round trip.
         */
        public List<ReserveTime> reserveTimeList = new ArrayList<>();

        public ReserveDeliveryInfo() {
        }

        /**
         * Reads two strings, then two flag bytes (isSelected before isHoliday), then the
         * ReserveTime list. Swapping the two flag reads on either side would exchange the two
         * booleans.
         */
        public ReserveDeliveryInfo(Parcel parcel) {
            this.week = parcel.readString();
            this.titleDate = parcel.readString();
            this.isSelected = parcel.readByte() != 0;
            this.isHoliday = parcel.readByte() != 0;
            this.reserveTimeList = parcel.createTypedArrayList(ReserveTime.CREATOR);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8751, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.week);
            dest.writeString(this.titleDate);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isHoliday ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.reserveTimeList);
        }
    }

    /**
     * One reservable time slot, with its display name, its start and end strings, and a selection
     * flag.
     */
    public static class ReserveTime implements Parcelable {
        public static final Parcelable.Creator<ReserveTime> CREATOR = new CheckoutReserveTimeCreator();
        public static ChangeQuickRedirect changeQuickRedirect;
        public String endTime;
        public boolean isSelected;
        public String name;
        public String startTime;
        public String timeSlot;

        public ReserveTime() {
        }

        /**
         * The order is timeSlot, name, the selection byte, startTime, endTime. The byte sits
         * between strings, so writeToParcel must keep it in that same position.
         */
        public ReserveTime(Parcel parcel) {
            this.timeSlot = parcel.readString();
            this.name = parcel.readString();
            this.isSelected = parcel.readByte() != 0;
            this.startTime = parcel.readString();
            this.endTime = parcel.readString();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 8753, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.timeSlot);
            dest.writeString(this.name);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
        }
    }
}
