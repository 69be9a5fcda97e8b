package io.talvilia.client.fragment;

import io.talvilia.client.util.ErrorDispatcher;

/**
 * Response handler for the participant list call; a success body is not read here.
 */
class ReservationUserListCallback implements e.d_2<c.au> {
    final ReservationUserListFragment fragment;

    ReservationUserListCallback(ReservationUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<c.au> call, e.u<c.au> response) {
        // Only failures are handled, by passing the response to the error dispatcher.
        if (!response.c()) {
            ErrorDispatcher.dispatchResponseError(this.fragment.getActivity(), response);
        }
    }

    @Override
    public void a(e.b_2<c.au> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(this.fragment.getActivity(), throwable);
    }
}
