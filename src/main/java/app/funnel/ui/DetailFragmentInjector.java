/*
 * Two static setters write a property-details loader and a job repository directly into a
 * DetailFragment2's fields, with no null check.
 */
package app.funnel.ui;

import app.api.job.JobRepository;
import property.PropertyDetailsLoader;

public final class DetailFragmentInjector implements ap.b_2<DetailFragment2> {
  public static void injectAddressInfoService(DetailFragment2 instance, PropertyDetailsLoader addressInfoService) {
    instance.addressInfoService = addressInfoService;
  }

  public static void injectJobRemoteRepo(DetailFragment2 instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
