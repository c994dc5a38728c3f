/*
 * Holds the item list of the demo calls. Each ItemsEntity is Parcelable, so it can be placed in a
 * Bundle or Intent. writeToParcel writes id, name and img in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.zentato.pelbelia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The answer of the demo banner calls (DemoApiService.demoGet/demoPost): a list of items.
 */
public class DemoEntity {
    private List<ItemsEntity> items;

    /**
     * Null when the answer carried no items list.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public static class ItemsEntity implements Parcelable {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        protected ItemsEntity(Parcel in) {
            // Reads in exactly the order writeToParcel writes; changing one order without the
            // other would scramble the fields.
            id = in.readInt();
            name = in.readString();
            img = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors are written into the parcel.
            return 0;
        }

        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                // Returns an array of size nulls for the Parcelable machinery to fill.
                return new ItemsEntity[size];
            }
        };
    }
}
