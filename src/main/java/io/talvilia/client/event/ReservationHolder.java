/*
 * Wraps a ReservationModel in a public field that the constructor sets.
 */
package io.talvilia.client.event;

import io.talvilia.client.model.ReservationModel;

public class ReservationHolder {
    public ReservationModel reservation;

    public ReservationHolder(ReservationModel reservation) {
        this.reservation = reservation;
    }
}
