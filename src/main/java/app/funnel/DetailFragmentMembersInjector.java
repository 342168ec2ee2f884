/*
 * Static setters that write each dependency straight into the matching field of a DetailFragment.
 * Each one only assigns and performs no null check, so the caller decides what value, null
 * included, lands in the field.
 */
package app.funnel;

import app.options.Injector;

import addressupdate.AddressUpdateUseCase;

import app.banners.VisionResultUpdater;
import app.api.job.JobRepository;

public final class DetailFragmentMembersInjector implements Injector<DetailFragment> {
  public static void injectJobRemoteRepo(final DetailFragment instance, final JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }

  public static void injectUpdateAddress(final DetailFragment instance,
      final AddressUpdateUseCase updateAddress) {
    instance.updateAddress = updateAddress;
  }

  public static void injectUpdateAddressSizeToVisionAPI(final DetailFragment instance,
      final VisionResultUpdater updateAddressSizeToVisionAPI) {
    instance.updateAddressSizeToVisionAPI = updateAddressSizeToVisionAPI;
  }
}
