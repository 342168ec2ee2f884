/*
 * Two independent static setters store a PropertyDetailsLoader and a JobRepository directly in a
 * GutterAddressFragment's fields; a null argument is stored unchanged.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import app.api.job.JobRepository;
import property.PropertyDetailsLoader;

public final class ProviderMembersInjector implements MembersInjector<GutterAddressFragment> {
  public static void injectAddressInfo(GutterAddressFragment instance, PropertyDetailsLoader addressInfo) {
    instance.addressInfo = addressInfo;
  }

  public static void injectJobRemoteRepo(GutterAddressFragment instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
