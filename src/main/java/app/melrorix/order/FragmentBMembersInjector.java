/*
 * Two independent static setters write a PropertyDetailsLoader and a JobRepository straight into
 * an AddressFragment2's fields, so call order does not matter and null is stored as given.
 */
package app.melrorix.order;

import app.api.job.JobRepository;

import property.PropertyDetailsLoader;

public final class FragmentBMembersInjector implements ap.b_2<AddressFragment2> {
  public static void injectAddressInfo(AddressFragment2 instance, PropertyDetailsLoader addressInfo) {
    instance.addressInfo = addressInfo;
  }

  public static void injectJobRemoteRepo(AddressFragment2 instance, JobRepository jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
